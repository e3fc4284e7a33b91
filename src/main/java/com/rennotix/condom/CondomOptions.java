package com.rennotix.condom;

/**
 * Settings of a {@link CondomContext} or {@link CondomProcess}.
 */
public class CondomOptions {

	OutboundJudge mOutboundJudge;

	/** Every outbound request is put to this judge; without one, all are allowed. */
	public CondomOptions setOutboundJudge(final OutboundJudge judge) {
		mOutboundJudge = judge;
		return this;
	}
}
