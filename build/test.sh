#!/usr/bin/env bash
# The README's test command: installs what the build and the backend need (Debian packages, the
# backend's npm packages), starts the backend replacement, builds and runs every test, stops it.
set -euo pipefail
cd "$(dirname "$0")/.."
need=()
for pkg in aapt android-framework-res postgresql-15-postgis-3 unzip curl; do
    dpkg -s "$pkg" >/dev/null 2>&1 || need+=("$pkg")
done
if [ ${#need[@]} -gt 0 ]; then
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi
bash stubs/parse-server/start.sh
trap 'bash stubs/parse-server/stop.sh' EXIT
mvn -B -ntp test "$@"
