/*
 * Supplies this package's data-binding mapper. Its only work is to return, as dependencies, a new
 * list holding the base-adapters mapper and the com.chad.library mapper.
 */
package rocks.tommylee.apps.maruneko;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public DataBinderMapperImpl() {
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below, and a fresh list is built on every call.
        ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.chad.library.DataBinderMapperImpl());
        return list;
    }

    static {
        new SparseIntArray(0);
    }
}
