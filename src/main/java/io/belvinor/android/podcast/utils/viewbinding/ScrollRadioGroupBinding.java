/*
 * Binds a layout whose root is a ScrollView containing an EditText and a RadioGroup. inflate
 * creates the root detached, adds it to parent only if asked, and passes it to bind, which
 * resolves etExtraInfo then layGroup and throws naming the first id it cannot find.
 */
package io.belvinor.android.podcast.utils.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.podcast.utils.R;

public final class ScrollRadioGroupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final RadioGroup group;

  private ScrollRadioGroupBinding(@NonNull ScrollView rootView, @NonNull EditText input,
      @NonNull RadioGroup group) {
    this.rootView = rootView;
    this.input = input;
    this.group = group;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params while returning the
    // ScrollView itself.
    View root = inflater.inflate(R.layout.utils_scroll_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ScrollRadioGroupBinding.bind(root);
  }

  @NonNull
  public static ScrollRadioGroupBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a miss can name it.
    int id;
    // If etExtraInfo is missing, layGroup is never looked up and the message names etExtraInfo.
    missingId: {
      id = R.id.etExtraInfo;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.layGroup;
      RadioGroup group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new ScrollRadioGroupBinding((ScrollView) rootView, input, group);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
