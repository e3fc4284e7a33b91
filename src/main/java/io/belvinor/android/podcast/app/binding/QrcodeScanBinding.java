/*
 * Gives callers the views of the QR code scan layout: a ConstraintLayout root holding a back
 * ImageView, two FrameLayout containers and a TextView. Both inflate overloads end in bind. bind
 * looks up the four ids in turn and throws a NullPointerException naming the first one it cannot
 * find, so a successful bind leaves every field non-null.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class QrcodeScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layActionBar;

  @NonNull
  public final FrameLayout layFragment;

  @NonNull
  public final TextView tvPhotoAlbum;

  /**
   * Private, so instances come only from bind after all four lookups have passed.
   */
  private QrcodeScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull FrameLayout layActionBar, @NonNull FrameLayout layFragment,
      @NonNull TextView tvPhotoAlbum) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layActionBar = layActionBar;
    this.layFragment = layFragment;
    this.tvPhotoAlbum = tvPhotoAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached, and the root's layout_ attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params for the root and leaves attaching to
    // the check below.
    View root = inflater.inflate(R.layout.activity_qrcode_scan, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeScanBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break the exception names the view that was not found.
    int id;
    // Order is ivBack, layActionBar, layFragment, tvPhotoAlbum. If layFragment and tvPhotoAlbum
    // were both missing, only layFragment would be named.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layActionBar;
      FrameLayout layActionBar = rootView.findViewById(id);
      if (layActionBar == null) {
        break missingId;
      }

      id = R.id.layFragment;
      FrameLayout layFragment = rootView.findViewById(id);
      if (layFragment == null) {
        break missingId;
      }

      id = R.id.tvPhotoAlbum;
      TextView tvPhotoAlbum = rootView.findViewById(id);
      if (tvPhotoAlbum == null) {
        break missingId;
      }

      // Cast after all lookups. A root that is not a ConstraintLayout throws ClassCastException
      // here instead of the missing-view error.
      return new QrcodeScanBinding((ConstraintLayout) rootView, ivBack, layActionBar, layFragment,
          tvPhotoAlbum);
    }
    // The message carries the full package:type/entry name, such as one ending in id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
