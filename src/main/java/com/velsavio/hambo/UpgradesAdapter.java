/*
 * Shows GetJar products as dialog rows and, on a click, closes the dialog and routes the purchase
 * by row position.
 */
package com.velsavio.hambo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.getjar.sdk.Product;
import com.velsavio.nativeJNI.cocojava;

import java.util.List;

// Rows of the "Buy %s?" dialog: the GetJar product first, the Google Play one second, each
// showing its payment choice. The dialog has no click listener, so each row handles its own click.
public class UpgradesAdapter extends ArrayAdapter<Product>
{
	HamboActivity mContext;

	public UpgradesAdapter(HamboActivity context, List<Product> products)
	{
		super(context, android.R.layout.simple_list_item_1, products);
		mContext = context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// simple_list_item_1 is a single TextView, so the cast holds; its stock text is replaced
		// by the product description.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getProductDescription());
		row.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The dialog is closed first, before either purchase path runs.
				mContext.dismissGetJarDialog();
				// Row 0 opens the offer wall for its product; any other row buys mInAppProductID
				// on Google Play, managed as mInAppManaged says, passing the engine's callback and
				// self through unchanged.
				if (position == 0)
					mContext.showOfferWall(getItem(position));
				else if (mContext.mInAppManaged)
					cocojava.callInAppPurchaseRemoveAdsManaged(mContext.mInAppProductID, mContext.mInAppCallback, mContext.mInAppSelf);
				else
					cocojava.callInAppPurchaseRemoveAds(mContext.mInAppProductID, mContext.mInAppCallback, mContext.mInAppSelf);
			}
		});
		return row;
	}
}
