package com.syrolio.counter;

import static com.syrolio.counter.CounterDetailActivityTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.google.android.material.appbar.MaterialToolbar;
import com.syrolio.counter.db.AppDatabase;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailShotTmpTest {
    static void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        Bitmap b = Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/detail-shots/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shots() throws Exception {
        long id = counter("Steps", 5, "unit", "km", "actions", "2 -3 5");
        long now = System.currentTimeMillis();
        for (int i = 0; i < 6; i++) insert("counter_log", "counterId", id, "value", i * 3 % 7, "delta", 1, "isAutomatic", 0, "isReset", i == 2 ? 1 : 0, "createdAt", now - i * 86400000L);
        CounterDetailActivity d = open(id);
        shot(d, "detail");
        ((MaterialToolbar) d.findViewById(R.id.topAppBar)).getMenu().performIdentifierAction(R.id.action_history, 0);
        Intent intent = shadowOf(d).getNextStartedActivity();
        CounterHistoryActivity h = Robolectric.buildActivity(CounterHistoryActivity.class, intent).setup().get();
        waitFor(() -> h.logs != null);
        shot(h, "history");
        AppDatabase.INSTANCE.close(); AppDatabase.INSTANCE = null;
    }
}
