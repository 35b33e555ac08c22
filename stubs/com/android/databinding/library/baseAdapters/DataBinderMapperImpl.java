// Stand-in for the data binding adapters' mapper, which is not served at a version that fits data
// binding library 1.3.1. The app and the framework name it in collectDependencies; it maps no layout.
package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
