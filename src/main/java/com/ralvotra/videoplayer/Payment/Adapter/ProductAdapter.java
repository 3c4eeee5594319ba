/*
 * Shows each SkuDetails entry as one row with its title, and starts the store purchase flow when a
 * row is tapped. The activity, product list and BillingClient come in through the constructor and
 * are kept as given. Rows index straight into that list by adapter position, so its size must
 * match what the adapter was last told.
 */
package com.ralvotra.videoplayer.Payment.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.ralvotra.videoplayer.R;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductListViewHolder> {

    /**
     * Used for inflating rows and as the activity the purchase screen is launched from.
     */
    Activity mainActivity =null;
    List<SkuDetails> skuDetailsList =null;
    /**
     * The purchase result goes to this client's PurchasesUpdatedListener, not to this adapter.
     */
    BillingClient billingClient =null;

    //Interface
    private IOnItemClickListener mListener = null;
    public interface IOnItemClickListener{
        public void OnItemClick(final View view, final int position);
    }
    public void SetOnItemClickListener(IOnItemClickListener listener){
        mListener=listener;
    }

    public class ProductListViewHolder extends RecyclerView.ViewHolder{

        public TextView productName =null;

        public ProductListViewHolder(View itemView) {
            super(itemView);
            productName= itemView.findViewById(R.id.product_name);

        }


    }

    public ProductAdapter(Activity activity, List<SkuDetails> skuDetails,BillingClient billing)
    {
        mainActivity=activity;
        skuDetailsList = skuDetails;
        billingClient=billing;
    }
    @NonNull
    @Override
    public ProductListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View itemView = LayoutInflater.from(mainActivity.getBaseContext()).inflate(R.layout.item_product,viewGroup,false);
        return new ProductListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductListViewHolder holder, final int position) {

        holder.productName.setText(skuDetailsList.get(position).getTitle());
        // The handler captures the position bound here. If the list changes without a rebind, a
        // tap buys whatever item now sits at that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //user choose item to buy
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList.get(position))
                        .build();
                // Opens the purchase screen over mainActivity for this row's product.
                billingClient.launchBillingFlow(mainActivity,billingFlowParams);
            }
        });
    }

    @Override
    public int getItemCount() {
        return skuDetailsList.size();
    }
}
