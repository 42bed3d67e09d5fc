// Stand-in for the data binding mapper generated for BaseRecyclerViewAdapterHelper's module (its
// AAR ships none): it maps no layout.
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
