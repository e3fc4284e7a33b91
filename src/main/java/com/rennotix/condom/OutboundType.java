package com.rennotix.condom;

/**
 * The kinds of outbound request that an {@link OutboundJudge} is asked about.
 */
public enum OutboundType {
	CHECK_PERMISSION,
	GET_APPLICATION_INFO,
	GET_PACKAGE_INFO,
	QUERY_PACKAGES,
	QUERY_RECEIVERS,
	QUERY_SERVICES,
	CONTENT_PROVIDER,
}
