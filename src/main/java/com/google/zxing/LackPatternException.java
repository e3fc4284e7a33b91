/*
 * Exception that carries the result points gathered before a reader failed, so callers can still
 * inspect the partial detection.
 */
package com.google.zxing;

import java.util.ArrayList;
import java.util.List;

public class LackPatternException extends ReaderException {
	private List<ResultPoint> resultPoints;

	public LackPatternException(List<ResultPoint> resultPoints) {
		// A null argument becomes an empty list, so getResultPoints never returns null.
		if (resultPoints == null)
			this.resultPoints = new ArrayList<ResultPoint>();
		else
			this.resultPoints = resultPoints;
	}

	public List<ResultPoint> getResultPoints() {
		return this.resultPoints;
	}
}
