/*
 * Robolectric tests of the store dialog opened from Home's subscription button. The dialog lists
 * two products, and a tap without a completed purchase shows the cancel toast and keeps the ads. A
 * purchase set to go through is acknowledged and saved, and then keeps ads out of the player.
 * OpenStore opens the dialog and returns its product list, and NATIVE graphics let the first test
 * save a picture of the dialog.
 */
package com.ralvotra.videoplayer;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralvotra.videoplayer.Menu.Menu;
import com.ralvotra.videoplayer.Utility.AdsUtility;
import com.ralvotra.videoplayer.VideoPlayer.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** Home's subscription button and the store dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreTest
{
    @Test
    public void TheStoreListsBothProductsAndAnUnpaidPurchaseShowsTheCancelToast() throws Exception
    {
        Menu menu = Device.StartMenu();
        RecyclerView products = OpenStore(menu);
        System.out.println("Screen of the store: " + Device.SaveScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "store"));

        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals("alaviboradelamar", ((TextView) Device.Row(products, 1).findViewById(R.id.product_name)).getText().toString());

        Device.Row(products, 0).performClick();
        // The toast text is compared exactly, including its leading and trailing spaces.
        assertEquals(" cancelaste la compra ", ShadowToast.getTextOfLatestToast());
        assertFalse(AdsUtility.IsAdsRemoved(menu));
    }

    @Test
    public void BuyingOcultaranunciosIsAcknowledgedStoredAndRemovesTheAds() throws Exception
    {
        Device.Downloaded("El Pato Saltarín");
        Menu menu = Device.StartMenu();
        // Read before the store opens, so the purchase's single acknowledgement can be told apart
        // from earlier ones.
        int acknowledged = BillingClient.getAcknowledgedCount();
        RecyclerView products = OpenStore(menu);

        // Set before the tap, so the purchase flow that the tap starts goes through.
        BillingClient.purchaseNextFlow();
        Device.Row(products, 0).performClick();

        assertEquals(acknowledged + 1, BillingClient.getAcknowledgedCount());
        assertTrue(AdsUtility.IsAdsRemoved(menu));
        int loads = InterstitialAd.getLoadCount();
        Device.Row((RecyclerView) menu.findViewById(R.id.recyclerViewDownloadList), 0).performClick();
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // With ads removed, the player's banner container holds no view and no interstitial load
        // is made.
        assertEquals(0, ((ViewGroup) player.findViewById(R.id.videoplayer_banner)).getChildCount());
        assertEquals(loads, InterstitialAd.getLoadCount());
    }

    private static RecyclerView OpenStore(Menu menu)
    {
        menu.findViewById(R.id.suscriptionButton).performClick();
        // The dialog is taken right after the tap, and the looper is then idled so its content is
        // in place before it is checked.
        Dialog store = ShadowDialog.getLatestDialog();
        idleMainLooper();
        assertTrue(store.isShowing());
        return store.findViewById(R.id.product_list);
    }
}
