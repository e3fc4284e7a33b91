/*
 * Binds the activity_qrcode_result screen, a LinearLayout root with a back ImageView, a
 * FrameLayout action bar and a TextView for the result. inflate loads the layout and passes it to
 * bind. bind requires ivBack, layActionBar and tvResult in that order and throws, naming the first
 * one absent.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class QrcodeResultBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView backIcon;

  /**
   * Found by layActionBar and typed as FrameLayout. findViewById casts to this declared type, so
   * the view in the layout must fit it or the assignment throws ClassCastException.
   */
  public final FrameLayout actionBarLayout;

  public final TextView resultText;

  private QrcodeResultBinding(final LinearLayout rootView, final ImageView backIcon,
      final FrameLayout actionBarLayout, final TextView resultText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.actionBarLayout = actionBarLayout;
    this.resultText = resultText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static QrcodeResultBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.layActionBar;
      FrameLayout actionBarLayout = rootView.findViewById(id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new QrcodeResultBinding((LinearLayout) rootView, backIcon, actionBarLayout,
          resultText);
    }
    // id still holds the ID that failed, and getResourceName turns it into text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the view is neither attached nor given a container's layout params.
   */
  public static QrcodeResultBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QrcodeResultBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_qrcode_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
