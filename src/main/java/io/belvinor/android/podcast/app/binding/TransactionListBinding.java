/*
 * Binds the transaction list screen: a back image, an action bar container, a RefreshLayout, a
 * RecyclerView and a TextView found under tabLayout. inflate builds
 * R.layout.activity_transaction_list, standalone or under a parent, and passes the root to bind.
 * bind checks ivBack, layActionBar, layRefresh, rvList and tabLayout in that order. All five must
 * be present and of the cast types, and the first missing id is reported in a
 * NullPointerException.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.refresh.RefreshLayout;

public final class TransactionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout actionBar;

  /**
   * bind casts the layRefresh lookup to the app's RefreshLayout widget.
   */
  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final RecyclerView list;

  /**
   * bind casts the view under R.id.tabLayout to TextView, so a view there that does not extend
   * TextView ends in ClassCastException.
   */
  @NonNull
  public final TextView tabLayout;

  private TransactionListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout actionBar, @NonNull RefreshLayout refresh,
      @NonNull RecyclerView list, @NonNull TextView tabLayout) {
    this.rootView = rootView;
    this.back = back;
    this.actionBar = actionBar;
    this.refresh = refresh;
    this.list = list;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form for a standalone view: null parent and no attachment, so the root gets no
   * LayoutParams from a container.
   */
  @NonNull
  public static TransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new view rather than the parent; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_transaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layActionBar;
      ConstraintLayout actionBar = (ConstraintLayout) rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.layRefresh;
      RefreshLayout refresh = (RefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // This is the last lookup; if only this view is missing, every earlier check passed and id
      // holds R.id.tabLayout at the break.
      id = R.id.tabLayout;
      TextView tabLayout = (TextView) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new TransactionListBinding((LinearLayout) rootView, back, actionBar, refresh, list,
          tabLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
