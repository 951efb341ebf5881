/*
 * Checks under Robolectric that the app's compiled resources back its generated view bindings and
 * agree with the R classes it links against. Each test starts from themed(), a bare
 * AppCompatActivity given AppTheme before anything is inflated, then either inflates layouts
 * through binding classes or compares R constants with the ids the resource table returns by name.
 * The sweep over all bindings collects every failure before asserting, so one run reports them
 * all.
 */
package com.ixroro.orderme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.databinding.ActivitySplashScreenBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** The resource table linked by aapt2 serves the project's bindings, both R classes and the first commit's cardview R. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private AppCompatActivity themed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        return activity;
    }

    @Test
    public void aBindingInflatesItsLayoutInAThemedActivity() {
        ActivitySplashScreenBinding binding = ActivitySplashScreenBinding.inflate(themed().getLayoutInflater());
        assertNotNull(binding.tvVersionName);
    }

    @Test
    public void cardViewRMatchesTheLinkedTable() {
        AppCompatActivity activity = themed();
        String pkg = activity.getPackageName();
        assertEquals(androidx.cardview.R.attr.cardCornerRadius, activity.getResources().getIdentifier("cardCornerRadius", "attr", pkg));
        assertEquals(androidx.cardview.R.color.cardview_light_background, activity.getResources().getIdentifier("cardview_light_background", "color", pkg));
        assertEquals(androidx.cardview.R.dimen.cardview_default_radius, activity.getResources().getIdentifier("cardview_default_radius", "dimen", pkg));
        // Resource names keep the dot of a style name while the Java field uses an underscore,
        // hence CardView.Light against CardView_Light.
        assertEquals(androidx.cardview.R.style.CardView_Light, activity.getResources().getIdentifier("CardView.Light", "style", pkg));
        assertEquals(R.id.tv_version_name, com.valdelix.orderme.hms.R.id.tv_version_name);
    }

    @Test
    public void everyBindingInflates() throws Exception {
        LayoutInflater inflater = themed().getLayoutInflater();
        // Relative to the working directory; if the folder is missing, dir.list() returns null and
        // the loop throws NullPointerException.
        File dir = new File("src/main/java/com/ixroro/orderme/databinding");
        List<String> failed = new ArrayList<>();
        for (String name : dir.list()) {
            // Each file name less .java is loaded as a class of the binding package; a name with
            // no such class makes Class.forName throw and ends the test.
            Class<?> type = Class.forName("com.ixroro.orderme.databinding." + name.replace(".java", ""));
            try {
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class)
                        .invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
                assertNotNull(binding.getRoot());
            } catch (InvocationTargetException e) {
                failed.add(name + ": " + e.getCause());
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
        // Also pins the folder at 142 files, so adding or removing a binding means updating this
        // number.
        assertEquals(142, dir.list().length);
    }
}
