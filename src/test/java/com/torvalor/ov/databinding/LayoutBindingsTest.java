package com.torvalor.ov.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.DataBinderMapperImpl;
import com.torvalor.ov.R;
import com.torvalor.ov.view.trip.ongoing_trip.MapBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout that the app's mapper maps inflates through DataBindingUtil into its binding class:
 * it fails when a layout's tags, binding indexes or view types drift from its binding class.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingClass() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> mapped = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
                continue;
            }
            mapped.add(name);
            // Each layout gets a screen of its own, a map screen, as some hold map fragments.
            LayoutInflater inflater = Robolectric.buildActivity(MapHost.class).setup().get().getLayoutInflater();
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), null, false);
            StringBuilder className = new StringBuilder();
            for (String part : name.split("_")) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name, className + "BindingImpl", binding.getClass().getSimpleName());
        }
        assertEquals(104, mapped.size());
    }

    /**
     * The plainest map screen.
     */
    public static class MapHost extends MapBaseActivity {
    }
}
