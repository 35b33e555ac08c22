package com.cytevan.tool;

public final class BuildConfig {
}
