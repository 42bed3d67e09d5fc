/*
 * Provides this app module's data-binding mapper. It returns, as dependencies, the base-adapters
 * mapper, the com.chad.library mapper and the maruneko package's mapper, which itself lists the
 * first two again.
 */
package rocks.tommylee.apps.zen;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public DataBinderMapperImpl() {
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(3);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.chad.library.DataBinderMapperImpl());
        list.add(new rocks.tommylee.apps.maruneko.DataBinderMapperImpl());
        return list;
    }

    static {
        new SparseIntArray(0);
    }
}
