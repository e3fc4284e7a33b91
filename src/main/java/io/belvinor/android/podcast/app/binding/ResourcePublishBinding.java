package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

/**
 * Typed references to the views of dialog_create_pilot_pod_resource. Every field is non-null once bind returns, because
 * bind throws rather than return a partial binding.
 */
public final class ResourcePublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final EditText etResourceTitle;

  @NonNull
  public final FrameLayout layPublish;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final ProgressBar progressBarLoading;

  private ResourcePublishBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel, @NonNull RelativeLayout layTitle, @NonNull EditText etResourceTitle, @NonNull FrameLayout layPublish, @NonNull TextView tvPublish, @NonNull ProgressBar progressBarLoading) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.layTitle = layTitle;
    this.etResourceTitle = etResourceTitle;
    this.layPublish = layPublish;
    this.tvPublish = tvPublish;
    this.progressBarLoading = progressBarLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourcePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourcePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_pilot_pod_resource, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourcePublishBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.layTitle;
      RelativeLayout layTitle = rootView.findViewById(id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.etResourceTitle;
      EditText etResourceTitle = rootView.findViewById(id);
      if (etResourceTitle == null) {
        break missingId;
      }

      id = R.id.layPublish;
      FrameLayout layPublish = rootView.findViewById(id);
      if (layPublish == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      return new ResourcePublishBinding((ConstraintLayout) rootView, ivCancel, layTitle, etResourceTitle, layPublish, tvPublish, progressBarLoading);
    }
    // The message carries the full resource name of the missing id, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
