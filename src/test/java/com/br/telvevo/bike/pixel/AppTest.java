/*
 * Checks, under Robolectric, that the app's generated resource table, manifest and video-ad
 * layouts agree. Each test reads ids from R and resolves them through resources, the package
 * manager or inflated views.
 */
package com.br.telvevo.bike.pixel;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.*;
import android.content.res.Resources;
import android.view.*;
import android.widget.*;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdIsItsOwnResource() throws Exception {
        // Each nested class of R is one resource type, so every field must resolve back to
        // package:type/name.
        for (Class<?> type : R.class.getClasses())
            for (Field f : type.getFields())
                assertEquals(app.getPackageName() + ":" + type.getSimpleName() + "/" + f.getName(), app.getResources().getResourceName(f.getInt(null)));
        // The id just after app_name must map to no resource.
        assertThrows(Resources.NotFoundException.class, () -> app.getString(R.string.app_name + 1));
    }

    @Test
    public void appShowsLabelIconAndPlayIds() throws Exception {
        PackageManager pm = app.getPackageManager();
        ApplicationInfo info = pm.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals(app.getString(R.string.app_name), info.loadLabel(pm));
        assertEquals(R.drawable.app_icon, info.icon);
        // The Play games app id and services version are read from manifest metadata and must
        // match their resources.
        assertEquals(app.getString(R.string.app_id), info.metaData.getString("com.google.android.gms.games.APP_ID"));
        assertEquals(app.getResources().getInteger(R.integer.google_play_services_version), info.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void videoScreensHoldTheirViews() throws Exception {
        ViewGroup parent = new FrameLayout(app);
        // Walks every integer from the first to the last layout id, so every id in that range must
        // be an inflatable layout.
        for (int layout = R.layout.unityads_button_audio_toggle; layout <= R.layout.unityads_view_video_play; layout++)
            LayoutInflater.from(app).inflate(layout, parent);
        // Every declared view id must appear in some inflated layout.
        for (Field f : R.id.class.getFields())
            assertNotNull(parent.findViewById(f.getInt(null)));
        assertTrue(parent.findViewById(R.id.unityAdsVideoView) instanceof VideoView);
    }
}
