/*
 * Shows a full-width dialog that connects to Google Play Billing, lists two in-app products and
 * records ownership of the one named ocultaranuncios in SharedPreferences. ShowPaymentDialog
 * drives everything: it builds the dialog, wires the cancel button, creates the BillingClient and
 * starts its connection. Once setup reports OK, LoadAllSkus queries product details, and
 * LoadProductToRecyclerView hands them to a ProductAdapter whose row clicks launch purchases.
 * Results come back to the PurchasesUpdatedListener. It passes each purchase to HandlePurchase,
 * which acknowledges it and sets the boolean ocultaranuncios in preference file myPref.
 */
package com.ralvotra.videoplayer.Payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.ralvotra.videoplayer.Payment.Adapter.ProductAdapter;
import com.ralvotra.videoplayer.R;

import java.util.ArrayList;
import java.util.List;

public class PaymentDialog {


    private BillingClient billingClient =  null;
    /**
     * Product ids queried by LoadAllSkus. It is built fresh in SetupBillingClient on each
     * ShowPaymentDialog.
     */
    private List skuList =  null;

    private Activity mainActivity=null;
    private  Dialog paymentDialog= null;
    /**
     * Computed before show() and applied to the window after it.
     */
    private WindowManager.LayoutParams layoutParams = null;

    private Button cancelbuyButton =  null;

    RecyclerView recyclerViewProduct =null;

    public PaymentDialog( Activity main)
    {
        this.mainActivity=main;
    }

    public void ShowPaymentDialog()
    {
        // The dialog must exist and have its content view before the window size is read and
        // before SetupButtons looks up views inside it.
        paymentDialog = new Dialog(mainActivity);
        paymentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paymentDialog.setContentView(R.layout.dialog_payment);
        // Back presses and outside taps do not close the dialog; only the cancel button does.
        paymentDialog.setCancelable(false);
        SetDialogWindowScreenSize();
        SetupButtons();
        // Connection callbacks arrive later and fill the dialog's product list, so the dialog must
        // still be around when they run.
        SetupBillingClient();
        paymentDialog.show();
        // Applies the MATCH_PARENT width and WRAP_CONTENT height on the now-shown window.
        paymentDialog.getWindow().setAttributes(layoutParams);
    }

    private void SetupBillingClient()
    {
        skuList = new ArrayList();
        skuList.add("ocultaranuncios");
        skuList.add("alaviboradelamar");
        billingClient = BillingClient.newBuilder(mainActivity)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
                        int response = billingResult.getResponseCode();

                        //if purchase succeeded
                        if (list != null && response == BillingClient.BillingResponseCode.OK)
                        {
                            for (Purchase purchase : list)
                                HandlePurchase(purchase);
                        }
                        //if item already purchased
                        else if (response == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
                        {
                            Toast.makeText(mainActivity.getBaseContext()," ya tienes este producto ",Toast.LENGTH_LONG).show();
                            // An already-owned result also sets the ocultaranuncios flag,
                            // whichever product was tapped.
                            SetBoolInPref(mainActivity.getBaseContext(),"myPref","ocultaranuncios",true);
                        }
                        else if (response == BillingClient.BillingResponseCode.USER_CANCELED)
                        {
                            Toast.makeText(mainActivity.getBaseContext()," cancelaste la compra ",Toast.LENGTH_LONG).show();
                        }


                    }
                }).build();

        //start connection
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                // Products load only on a successful setup. Any other code shows nothing, and the
                // list stays empty.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                {
                    Toast.makeText(mainActivity.getBaseContext(),"Se logro conectar a la tienda",Toast.LENGTH_LONG).show();

                    LoadAllSkus();
                }

            }
            @Override
            public void onBillingServiceDisconnected() {
                // A dropped connection only shows a toast. The client is not reconnected here.
                Toast.makeText(mainActivity.getBaseContext(),"No se logro conectar a la tienda",Toast.LENGTH_LONG).show();
            }
        });
    }
    private void HandlePurchase(Purchase purchase)
    {


        // Only purchases in PURCHASED state go on. Pending ones are ignored in this call.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED)
            return;

        // Acknowledgement is asynchronous and its listener is empty. The flag below is set without
        // waiting for its result.
        if (!purchase.isAcknowledged())
        {
            AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(acknowledgeParams, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                }
            });
        }

        // Only ocultaranuncios sets a flag. A purchase of alaviboradelamar is acknowledged and
        // nothing more.
        if (purchase.getSkus().contains("ocultaranuncios"))
        {
            SetBoolInPref(mainActivity.getBaseContext(), "myPref","ocultaranuncios",true);
            Toast.makeText(mainActivity.getBaseContext(), "ya compraste ", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Returns false when the key was never written.
     */
    private Boolean GetBoolFromPref(Context context, String mypref, String myKey)
    {

        SharedPreferences sharedPref =  context.getSharedPreferences(
                mypref, Context.MODE_PRIVATE);
        Boolean readString = sharedPref.getBoolean(myKey, false);
        return readString;
    }

    private void SetBoolInPref(Context context,String mypref, String myKey, Boolean  myvalue)
    {
        SharedPreferences sharedPref =  context.getSharedPreferences(
                mypref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(myKey, myvalue);
        // commit() writes synchronously on the calling thread before returning.
        editor.commit();
    }

    private void  SetDialogWindowScreenSize()
    {
        // Copying the current attributes keeps everything else on the window; only width and
        // height change.
        layoutParams =  new WindowManager.LayoutParams();
        layoutParams.copyFrom(paymentDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    private void SetupButtons()
    {
        cancelbuyButton = paymentDialog.findViewById(R.id.cancel_buy_button);


        cancelbuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentDialog.dismiss();
            }
        });

    }

    public void LoadAllSkus()
    {
        // If the client is not ready, nothing is queried and no message is shown.
        if (billingClient.isReady())
        {
            // INAPP asks for one-time products, not subscriptions.
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList)
                    .setType(BillingClient.SkuType.INAPP)
                    .build();
            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                                                 List<SkuDetails> list) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                    {
                        LoadProductToRecyclerView(list);

                    }
                    else
                        {
                        Toast.makeText(mainActivity.getBaseContext(),"cannot query product",Toast.LENGTH_LONG).show();

                    }
                }
            });
        }
    }


    /**
     * The list is found inside the dialog's content. Each call builds a new adapter that replaces
     * the previous one.
     */
    private void LoadProductToRecyclerView(List<SkuDetails> skuDetailsList) {

        recyclerViewProduct = paymentDialog.findViewById(R.id.product_list);
        recyclerViewProduct.setHasFixedSize(true);
        recyclerViewProduct.setLayoutManager(new LinearLayoutManager(mainActivity.getBaseContext()));

        ProductAdapter adapter =  new ProductAdapter(mainActivity,skuDetailsList,billingClient);
        recyclerViewProduct.setAdapter(adapter);



    }
}
