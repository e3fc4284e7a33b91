#!/usr/bin/env bash
# Starts the app under Robolectric (its host) against the replacement server and prints the
# activity on top and its visible views. Usage: tools/start.sh [cosmos://page.cos/...]
cd "$(dirname "$0")/.."
exec mvn -B -q test -Dtest=AppStartMain -Dsurefire.failIfNoSpecifiedTests=false \
  -Dredirect.output=false -Dstart.link="${1:-}"
