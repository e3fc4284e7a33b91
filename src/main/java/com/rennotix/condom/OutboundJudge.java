package com.rennotix.condom;

import android.content.Intent;

/**
 * Decides whether an outbound request towards another package may go ahead.
 */
public interface OutboundJudge {

	/**
	 * @param intent the intent of the request, or null when the request carries none
	 * @param target_package the package the request goes to
	 */
	boolean shouldAllow(OutboundType type, Intent intent, String target_package);
}
