#!/usr/bin/env bash
# The README's start command: runs the app the way its host does here, under Robolectric, from the
# manifest's launcher intent, with the backend replacement running. AppHost writes a PNG of each
# screen shown to target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
bash stubs/parse-server/start.sh
trap 'bash stubs/parse-server/stop.sh' EXIT
mvn -B -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false "$@"
ls target/screens
