/*
 * Inflates a search-result section title row and binds its title text and more icon under a
 * RelativeLayout root. bind finds ivMore then tvTitle and throws naming the first missing ID;
 * inflate passes the parent only for LayoutParams and attaches through addView when asked.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class SearchResultTitleBinding implements ViewBinding {
  private SearchResultTitleBinding(RelativeLayout rootView, ImageView moreIcon, TextView title) {
    this.rootView = rootView;
    this.moreIcon = moreIcon;
    this.title = title;
  }

  private final RelativeLayout rootView;

  public final ImageView moreIcon;

  public final TextView title;

  public static SearchResultTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToRoot) {
    View view = layoutInflater.inflate(R.layout.view_holder_search_result_title, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static SearchResultTitleBinding bind(View view) {
    int id;
    missingId: {
      // ivMore is checked before tvTitle, so a layout missing both reports ivMore.
      id = R.id.ivMore;
      ImageView moreIcon = view.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = view.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new SearchResultTitleBinding((RelativeLayout) view, moreIcon, title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
