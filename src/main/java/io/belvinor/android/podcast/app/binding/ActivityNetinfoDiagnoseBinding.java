/*
 * Gives typed access to the action bar and four text views of the activity_netinfo_diagnose
 * layout, whose root must be a LinearLayout. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each child by id in a fixed order and fails fast on the first one
 * missing. Callers then read the public fields and getRoot.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.utils.view.UtilsActionBar;

public final class ActivityNetinfoDiagnoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UtilsActionBar actionBar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOutput;

  private ActivityNetinfoDiagnoseBinding(@NonNull LinearLayout rootView,
      @NonNull UtilsActionBar actionBar, @NonNull TextView tvCopy, @NonNull TextView tvFeedback,
      @NonNull TextView tvHint, @NonNull TextView tvOutput) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.tvCopy = tvCopy;
    this.tvFeedback = tvFeedback;
    this.tvHint = tvHint;
    this.tvOutput = tvOutput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetinfoDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetinfoDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for the root, and attaching, if asked, happens in the next step. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_netinfo_diagnose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetinfoDiagnoseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id always holds the id tried last, so after a break it names the missing view. For example,
    // if actionBar and tvCopy exist but tvFeedback does not, the lookup stops there and the
    // message ends in :id/tvFeedback.
    missingId: {
      id = R.id.actionBar;
      UtilsActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvOutput;
      TextView tvOutput = rootView.findViewById(id);
      if (tvOutput == null) {
        break missingId;
      }

      // The root is cast only after all five children were found; a root of another type throws
      // ClassCastException here.
      return new ActivityNetinfoDiagnoseBinding((LinearLayout) rootView, actionBar, tvCopy,
          tvFeedback, tvHint, tvOutput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
