/*
 * Stateless marker entry that PilotGuideCollector appends to a list's end.
 */
package io.belvinor.android.podcast.app.pilot.recordlist.model

import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

public class PilotGuideItem : Identifiable
