#!/usr/bin/env bash
# Starts the stubs/ API server on 127.0.0.1:8765 (the app's default "answer.api" setting), launches
# the launcher entry named by $1 (MainActivity, NewsActivity or AdActivity; default MainActivity)
# under Robolectric and prints what its screen shows.
set -euo pipefail
cd "$(dirname "$0")/.."
java stubs/java/stubserver/ApiServer.java 8765 &
server=$!
trap 'kill $server' EXIT
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.activity="${1:-MainActivity}" 2>&1 \
  | grep -E '^(tab|row) '
