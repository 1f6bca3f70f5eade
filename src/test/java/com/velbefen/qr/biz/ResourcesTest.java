package com.velbefen.qr.biz;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.release.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Inflates one layout in onCreate, where screens set theirs: the app's screens are
     * BaseActivities, and the fragments of its layouts expect one as their host.
     */
    public static class Host extends BaseActivity {
        String failure;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            String file = getIntent().getStringExtra("file");
            try {
                boolean merge = new String(Files.readAllBytes(new File("src/main/res/layout", file).toPath())).contains("<merge");
                getLayoutInflater().inflate(R.layout.class.getField(file.replace(".xml", "")).getInt(null), new FrameLayout(this), merge);
            } catch (Exception e) {
                failure = "layout " + file + " does not inflate: " + e;
            }
        }
    }

    /** Every layout of the app inflates; the first that doesn't fails the test. */
    @Test
    public void everyLayoutInflates() {
        // R.layout also holds the libraries' layouts: the app's are those of src/main/res/layout
        for (String file : new File("src/main/res/layout").list()) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Host.class).putExtra("file", file);
            assertNull(Robolectric.buildActivity(Host.class, intent).create().get().failure);
        }
    }
}
