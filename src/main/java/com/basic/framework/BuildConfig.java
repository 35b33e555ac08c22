package com.basic.framework;

public final class BuildConfig {
}
