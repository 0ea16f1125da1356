/*
 * Tests ItemsAdapter twice: through the Chapter2 screen, checking page order, and directly,
 * checking that each row gets its own image. The direct test serves two PNGs of different sizes
 * from a local HTTP server and binds one holder per page. It then polls until Picasso has set each
 * bitmap, so a bitmap's size shows which URL reached which row.
 */
package com.veltetro.book.grade11.history.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.veltetro.book.grade11.history.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class ItemsAdapterTest {

    @Test
    public void chapterListsItsPagesInOrder() {
        Chapter2 chapter = Robolectric.buildActivity(Chapter2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = chapter.findViewById(R.id.recycler_view);
        List<CharSequence> pages = new ArrayList<>();
        for (int row = 0; row < list.getChildCount(); row++) {
            // The wrapper's ad rows are skipped by holder type, which leaves only page rows.
            if (!(list.getChildViewHolder(list.getChildAt(row)) instanceof ItemsAdapter.ViewHolder)) continue;
            pages.add(list.getChildAt(row).getContentDescription());
        }
        assertEquals(Arrays.asList("7Bcc", "8Bcc", "9Bcc", "10Bcc", "11Bcc", "12Bcc",
                "blank", "blank", "blank", "blank", "blank", "blank"), pages);
    }

    @Test
    public void rowsShowTheirOwnDownloadedImages() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URLs.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve(server, "/a.png", 30, 20);
        // The distinct sizes, 30x20 and 40x50, let each loaded bitmap be matched to its URL.
        serve(server, "/b.png", 40, 50);
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            ArrayList<SubjectData> pages = new ArrayList<>();
            pages.add(new SubjectData(base + "/a.png", "1Bcc"));
            pages.add(new SubjectData(base + "/b.png", "2Bcc"));
            Application context = RuntimeEnvironment.getApplication();
            ItemsAdapter adapter = new ItemsAdapter(context, pages);
            assertEquals(2, adapter.getItemCount());

            ImageView first = bind(adapter, 0);
            ImageView second = bind(adapter, 1);
            assertEquals(30, loaded(first).getWidth());
            assertEquals(20, loaded(first).getHeight());
            assertEquals(40, loaded(second).getWidth());
            assertEquals(50, loaded(second).getHeight());
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            server.stop(0);
        }
    }

    private static void serve(HttpServer server, String path, int width, int height) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a blank bitmap of the given size as PNG bytes once, and every request for the
        // path gets the same bytes.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] bytes = png.toByteArray();
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(bytes);
            }
        });
    }

    private static ImageView bind(ItemsAdapter adapter, int position) {
        // A bare FrameLayout serves as the parent; ItemsAdapter ignores the view type.
        ItemsAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, position);
        // The test expects the inflated row itself to be the ImageView.
        return (ImageView) holder.itemView;
    }

    private static Bitmap loaded(ImageView image) throws InterruptedException {
        // Picasso loads on background threads and delivers on the main looper, so the loop
        // alternates between idling the looper and sleeping, for at most 10 seconds.
        long deadline = System.currentTimeMillis() + 10_000;
        while (image.getDrawable() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNotNull(image.getDrawable());
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }
}
