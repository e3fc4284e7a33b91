/*
 * Binds the pay list screen: a back image, an action bar container, a RefreshLayout, a
 * RecyclerView list and a title text. inflate builds R.layout.activity_pay_list, either standalone
 * through the one-argument form or under a given parent, and hands the root to bind. bind checks
 * ivBack, layActionBar, layRefresh, rvList and tvTitle in that order and builds the binding only
 * if all five are present. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class PayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout actionBar;

  /**
   * Refresh container from the app's own widget package; bind casts the layRefresh lookup to
   * RefreshLayout, so another view class there fails the cast.
   */
  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private PayListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout actionBar, @NonNull RefreshLayout refresh,
      @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.actionBar = actionBar;
    this.refresh = refresh;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root is built without LayoutParams from any
   * container.
   */
  @NonNull
  public static PayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the new view rather than the parent; attaching
    // happens by hand just below.
    View root = inflater.inflate(R.layout.activity_pay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // If ivBack is present but layActionBar is not, the break leaves id at R.id.layActionBar,
      // and the exception message carries that name.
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

      id = R.id.tvTitle;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PayListBinding((LinearLayout) rootView, back, actionBar, refresh, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
