/*
 * Exercises the stream fetchers. The asset fetcher opens a bundled asset and reports the asset
 * name as its id, and the byte array fetcher serves its bytes again on each load. The local Uri
 * and asset fetchers throw when the source is missing, and close must still succeed afterwards.
 */
package com.calvarel.babystoryphotoeditor.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.net.Uri;

import com.calvarel.babystoryphotoeditor.loader.LoadOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class FetcherTest {

    @Test
    public void fetchersReadTheirSourceAndFailOnAMissingOneWithoutBreakingClose() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AssetStreamFetcher asset = new AssetStreamFetcher(context.getAssets(), "font1.ttf");
        InputStream in = asset.load(new LoadOptions());
        // A result of zero or more means the stream holds at least one byte and is not already at
        // its end.
        assertTrue(in.read() >= 0);
        asset.close();
        assertEquals("font1.ttf", asset.getId());

        ByteArrayFetcher bytes = new ByteArrayFetcher(new byte[]{7, 8}, "bytes");
        assertEquals(7, bytes.load(new LoadOptions()).read());
        // A second load starts again at the first byte, so one load does not use up the array for
        // the next.
        assertEquals(7, bytes.load(new LoadOptions()).read());

        LocalUriStreamFetcher missingUri = new LocalUriStreamFetcher(context, Uri.parse("file:///no/such/file"));
        try {
            missingUri.load(new LoadOptions());
            fail();
        } catch (FileNotFoundException expected) {
            // Close follows a load that failed and is expected not to throw.
            missingUri.close();
        }
        AssetStreamFetcher missingAsset = new AssetStreamFetcher(context.getAssets(), "no-such-asset");
        try {
            missingAsset.load(new LoadOptions());
            fail();
        } catch (IOException expected) {
            missingAsset.close();
        }
    }
}
