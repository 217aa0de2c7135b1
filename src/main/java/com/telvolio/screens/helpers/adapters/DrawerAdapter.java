/*
 * Builds the navigation drawer list: a profile header row, one row per menu title with its icon,
 * and a footer holding the logout control and the app version. The row type comes from the
 * position alone, and each holder looks up only the views for its type. Row clicks map fixed
 * positions to screens. Position 8 opens a logout confirmation. Confirming it calls the logout
 * API, and the callback clears session state, disconnects the socket, opens login and finishes the
 * activity. The context must be a MainActivity, because both the holder and openHome cast it to
 * one.
 */
package com.telvolio.screens.helpers.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alianza.passenger.R;
import com.telvolio.apilisteners.ApiResponseListener;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.common.AppUtils;
import com.telvolio.network.rest.SocketManager;
import com.telvolio.screens.activities.MainActivity;
import com.telvolio.screens.fragments.ContactUsFragment;
import com.telvolio.screens.fragments.HomeFragmentNew;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.Navigator;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.screens.helpers.widgets.AutoFitFontTextView;
import com.telvolio.screens.helpers.widgets.CircularImageView;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.facebook.login.LoginManager;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder> {
    /**
     * Parallel to icons: the menu row at position p reads index p-1 from both arrays, so icons
     * needs at least as many entries as titles.
     */
    private String[] titles;
    private Drawable[] icons;
    private Context context;
    /**
     * A new service instance is created each time logout is confirmed.
     */
    private ApiService tripRequest;

    public DrawerAdapter(String[] titles, Drawable[] icons, Activity activity) {
        this.titles = titles;
        this.icons = icons;
        this.context = activity;
    }


    @Override
    public int getItemCount() {
        // header and footer rows around the menu items
        return titles.length + 2;
    }

    /**
     * Type codes are 0 for the header, 2 for the footer and 1 for menu items, and the same codes
     * drive onCreateViewHolder and the holder constructor. For example, with 9 titles the count is
     * 11: position 0 is the header, 10 is the footer and 1 to 9 are menu items.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        if (position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    /**
     * Runs only after the user confirms in the logout dialog. It replaces any open dialog with a
     * loading dialog and sends the stored user id and token to the logout call. The outcome
     * arrives in logoutCallback.
     */
    private View.OnClickListener logoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tripRequest = new ApiService();
            DialogManager.INSTANCE.dismissDialog();
            DialogManager.INSTANCE.showLoadingDialog(context);
            tripRequest.logout(context, logoutCallback,
                    AppPrefs.getUser().get_id(), AppPrefs.getUser().getToken_id());
        }
    };

    /**
     * Both callbacks end in logout() after a Facebook logout. onStringResult moves to the UI
     * thread before dismissing the dialog, while onSuccess calls straight through without
     * switching threads itself.
     */
    private ApiResponseListener logoutCallback = new ApiResponseListenerAdapter() {
        @Override
        public void onStringResult(String result) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.INSTANCE.dismissDialog();
                    LoginManager.getInstance().logOut();
                    logout();
                }
            });
        }

        @Override
        public void onSuccess() {
            LoginManager.getInstance().logOut();
            logout();
        }
    };

    /**
     * The whole sequence is posted to the UI thread because it touches dialogs and starts an
     * activity. It clears the login flag, preserves the session, resets the version check time to
     * 0 and disconnects the socket. It then logs out of Facebook if still logged in and opens
     * login. Finishing the current activity means back does not return to it.
     */
    private void logout() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogManager.INSTANCE.dismissDialog();
                AppPrefs.setLoginStatus(false);
                AppPrefs.preserveSession();
                AppPrefs.setVersionCheckTime(0L);
                SocketManager.getInstance().disconnect();
                if (AppUtils.isFacebookLoggedIn()) {
                    LoginManager.getInstance().logOut();
                }
                Navigator.getInstance().openLogin(context);
                ((Activity) context).finish();
            }
        });
    }

    /**
     * Swaps in a new home fragment only when the container is not already showing one. It uses
     * commitAllowingStateLoss, so the commit does not throw if the activity state was already
     * saved. The drawer closes either way and back navigation is set to true, the opposite of the
     * holder's closeDrawer.
     */
    public void openHome() {
        MainActivity activity = (MainActivity) context;
        FragmentTransaction fragmentTransaction =
                activity.getSupportFragmentManager().beginTransaction();
        Fragment homeFragment = new HomeFragmentNew();
        if (!(activity.getSupportFragmentManager().findFragmentById(R.id.containerView)
                instanceof HomeFragmentNew)) {
            ((MainActivity) context).setCurrentFragment(homeFragment);
            fragmentTransaction.replace(R.id.containerView, homeFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }

        activity.drawerLayout.closeDrawers();
        activity.setCanGoBack(true);
    }

    @Override
    public DrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        DrawerViewHolder mainHolder = null;

        LayoutInflater mInflater = (LayoutInflater)
                parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // getItemViewType only ever returns 0, 1 or 2, so one of these branches always inflates a
        // layout.
        if (viewType == 1) {
            itemView = mInflater.inflate(R.layout.drawer_item_layout, parent, false);
            mainHolder = new DrawerViewHolder(itemView, viewType, context);
        } else if (viewType == 0) {
            itemView = mInflater.inflate(R.layout.drawer_header_layout, parent, false);
            mainHolder = new DrawerViewHolder(itemView, viewType, context);
        } else if (viewType == 2) {
            itemView = mInflater.inflate(R.layout.drawer_footer_layout, parent, false);
            mainHolder = new DrawerViewHolder(itemView, viewType, context);
        }
        return mainHolder;
    }

    @Override
    public void onBindViewHolder(DrawerViewHolder holder, final int position) {
        // Menu rows are offset by one for the header row. The header loads the user's photo only
        // when the image id is not blank; otherwise the view is left as inflated. It then fills
        // the edit badge, background, name and phone.
        if (position > 0 && position < getItemCount() - 1) {
            holder.titleView.setText(titles[position - 1]);
            holder.iconView.setImageDrawable(icons[position - 1]);
        } else if (position == 0) {
            if (org.apache.commons.lang.StringUtils.isNotBlank(AppPrefs.getUser().getImg_id())) {
                AppUtils.loadImageWithPlaceholder(context,
                        holder.photoView,
                        R.drawable.placesholder_circle,
                        AppPrefs.getUser().getImg_id());
            }

            holder.editImageView.setBackground(AppUtils.tintDrawableDefault(context, R.drawable.bg_circle_two_colors));
            // Loads the menu background named in the stored settings, passing the bundled menu_bg
            // drawable along with it.
            AppUtils.loadCroppedImage(holder.menuBackgroundView,
                    R.drawable.menu_bg,
                    AppPrefs.getSettings().getSettings().getMenuBackground());
            holder.nameView.setText(AppPrefs.getUser().getFname() + " " +
                    AppPrefs.getUser().getLname());
            holder.phoneView.setText(AppPrefs.getUser().getPhone());
        } else if (position == getItemCount() - 1) {
            // The footer shows "v " followed by the app's version name.
            holder.versionView
                    .setText("v " + AppUtils.getAppVersionName(context));
        }
    }

    /**
     * Only the fields for the holder's own view type are looked up. The rest stay null, so binding
     * must touch just the fields that match the row's position.
     */
    class DrawerViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        ImageView iconView;
        FontTextView titleView;
        CircularImageView photoView;
        ImageView editImageView;
        Context context;
        AutoFitFontTextView nameView;
        AutoFitFontTextView phoneView;
        AppCompatImageView menuBackgroundView;
        FontTextView logoutView;
        MainActivity activity;
        FontTextView versionView;
        FragmentManager fragmentManager;

        /**
         * Every holder, header and footer included, gets the row click listener. The constructor
         * assumes the context is a MainActivity.
         */
        DrawerViewHolder(View itemView, int ViewType, final Context context) {
            super(itemView);
            this.context = context;
            itemView.setOnClickListener(this);
            activity = (MainActivity) context;
            fragmentManager = activity.getSupportFragmentManager();
            if (ViewType == 1) {
                titleView = itemView
                        .findViewById(R.id.tv_NavTitle);
                iconView = itemView
                        .findViewById(R.id.iv_NavIcon);
            } else if (ViewType == 2) {
                logoutView = itemView.findViewById(R.id.logoutIv);
                logoutView.setCompoundDrawablesWithIntrinsicBounds(
                        AppUtils.tintDrawable(activity, R.drawable.logout, R.color.textColor),
                        null, null, null);
                logoutView.setBackgroundColor(AppUtils.getAccentColor());
                logoutView.setCompoundDrawablePadding(activity.getResources().
                        getDimensionPixelSize(R.dimen._10sdp));
                versionView =
                        itemView.findViewById(R.id.tvCurrentVersion);
            } else if (ViewType == 0) {
                photoView = itemView.findViewById(R.id.passengerImage);
                editImageView = itemView.findViewById(R.id.editImage);
                FrameLayout headerContainer = itemView.findViewById(R.id.flCenter);
                menuBackgroundView = itemView.findViewById(R.id.ivMenuBackground);
                nameView = itemView.findViewById(R.id.tvDrawerPassName);
                phoneView = itemView.findViewById(R.id.tvDrawerPassPhone);
                // This listener on the edit icon handles taps on it instead of the row's onClick.
                // It opens profile editing and closes the drawer.
                editImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.getInstance().openEditProfile(activity);
                        closeDrawer();
                    }
                });
            }
        }

        /**
         * Uses commit(), which, unlike commitAllowingStateLoss in openHome, throws if called after
         * the activity has saved its state.
         */
        void replaceFragment(Fragment fragment) {
            activity.setCurrentFragment(fragment);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.containerView, fragment);
            transaction.commit();
        }

        @Override
        public void onClick(View view) {
            // Positions are fixed to the menu order: 1 home, 2 payment methods, 3 trip history, 4
            // wallet history, 5 referral promo, 6 language, 7 customer support, 8 logout dialog, 9
            // contact us. Any position without a case, such as the header at 0, only closes the
            // drawer.
            int clickedPosition = getLayoutPosition();
            switch (clickedPosition) {
                case 1:
                    // Home and contact us are placed in the container only when that fragment is
                    // not already showing, so tapping the current screen does not rebuild it.
                    if (!(fragmentManager.findFragmentById(R.id.containerView) instanceof HomeFragmentNew)) {
                        replaceFragment(new HomeFragmentNew());
                    }
                    break;
                case 2:
                    Navigator.getInstance().openPaymentMethods(activity);

                    break;
                case 3:
                    Navigator.getInstance().openTripHistory(activity);

                    break;
                case 4:
                    Navigator.getInstance().openWalletHistory(activity);

                    break;
                case 5:
                    Navigator.getInstance().openReferralPromo(activity);
                    break;
                case 6:
                    Navigator.getInstance().openLanguage(activity);
                    break;
                case 7:
                    Navigator.getInstance().openCustomerSupport(activity);

                    break;
                case 8:
                    // The dialog only receives logoutClickListener, so nothing is logged out until
                    // the user confirms.
                    DialogManager.INSTANCE.showLogoutDialog(context, logoutClickListener);

                    break;
                case 9:
                    if (!(fragmentManager.findFragmentById(R.id.containerView) instanceof ContactUsFragment)) {
                        replaceFragment(new ContactUsFragment());
                    }
                    break;

            }

            // Runs after every case, so the drawer closes and back navigation is cleared even when
            // a new activity is opened.
            closeDrawer();
        }

        /**
         * Closes every drawer in the layout and sets back navigation to false.
         */
        void closeDrawer() {
            activity.drawerLayout.closeDrawers();
            activity.setCanGoBack(false);
        }
    }

}
