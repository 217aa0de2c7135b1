/*
 * Connects ReferralPromoActivity to its layout. The constructor finds each required view in source
 * and writes it directly into the activity's fields, and unbind sets those fields back to null.
 * unbind works only once: it clears target first, so a second call throws IllegalStateException.
 */
package com.telvolio.screens.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontTextView;

import me.grantland.widget.AutofitTextView;

public class ReferralPromoActivity_ViewBinding implements Unbinder {
  private ReferralPromoActivity target;

  public ReferralPromoActivity_ViewBinding(ReferralPromoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name appears in that error.
    target.ivReferalActivity = Utils.findRequiredViewAsType(source, R.id.ivReferalActivity, "field 'ivReferalActivity'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", FontTextView.class);
    target.tvPromoValue = Utils.findRequiredViewAsType(source, R.id.tvPromoValue, "field 'tvPromoValue'", FontTextView.class);
    target.tvAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tvAmountCurrency, "field 'tvAmountCurrency'", FontTextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", AutofitTextView.class);
    // toolbarLine is declared as a plain View, so it needs no cast.
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbarLine, "field 'toolbarLine'");
    target.ivSms = Utils.findRequiredViewAsType(source, R.id.ivSms, "field 'ivSms'", ImageView.class);
    target.ivWhatsApp = Utils.findRequiredViewAsType(source, R.id.ivWhatsApp, "field 'ivWhatsApp'", ImageView.class);
    target.ivFacebook = Utils.findRequiredViewAsType(source, R.id.ivFacebook, "field 'ivFacebook'", ImageView.class);
    target.ivTwitter = Utils.findRequiredViewAsType(source, R.id.ivTwitter, "field 'ivTwitter'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReferralPromoActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReferalActivity = null;
    target.tvPrice = null;
    target.tvPromoValue = null;
    target.tvAmountCurrency = null;
    target.tvMsg = null;
    target.toolbarLine = null;
    target.ivSms = null;
    target.ivWhatsApp = null;
    target.ivFacebook = null;
    target.ivTwitter = null;
  }
}
