#!/usr/bin/env bash
# Stand-in replacement of the Suwen app's Parse backend (not the original): starts PostgreSQL 15 with
# PostGIS on 127.0.0.1:5433 (own data dir in .data/) and parse-server on http://127.0.0.1:1337/parse
# (appId suwen, clientKey suwen-client, masterKey suwen-master), loads seed.json, and returns with
# both running in the background. Safe to run again while they run. Stop with stop.sh.
set -euo pipefail
cd "$(dirname "$0")"
DIR=$(pwd)
PGBIN=/usr/lib/postgresql/15/bin
PGPORT=5433
export PGPASSWORD=suwen-db PGOPTIONS='-c client_min_messages=warning'
[ -d node_modules ] || npm ci --no-audit --no-fund
mkdir -p .data

# postgres refuses to run as root: run it as the postgres system user, owning its data dir. That user
# must reach the dir; if it can't (e.g. a clone under /root), the data go to /var/tmp instead.
as_pg() { if [ "$(id -u)" = 0 ]; then (cd / && runuser -u postgres -- "$@"); else "$@"; fi; }
DATA=$DIR/.data/pg
if [ "$(id -u)" = 0 ]; then
  chown postgres .data
  as_pg test -w "$DIR/.data" || DATA=/var/tmp/suwen-parse-pg-$(echo "$DIR" | md5sum | cut -c1-8)
  mkdir -p "$DATA" && chown postgres "$DATA" && chmod 700 "$DATA"
fi
echo "$DATA" > .data/pgdata-path

if [ ! -f "$DATA/PG_VERSION" ]; then
  pwfile=$(mktemp) && echo "$PGPASSWORD" > "$pwfile" && chmod 644 "$pwfile"
  as_pg "$PGBIN/initdb" -D "$DATA" -U postgres --pwfile="$pwfile" --auth=scram-sha-256 -E UTF8 --no-locale >/dev/null
  rm -f "$pwfile"
fi
if ! as_pg "$PGBIN/pg_ctl" -D "$DATA" status >/dev/null 2>&1; then
  as_pg "$PGBIN/pg_ctl" -D "$DATA" -w -t 60 -l "$DATA/postgres.log" \
    -o "-p $PGPORT -c listen_addresses=127.0.0.1 -c unix_socket_directories=''" start >/dev/null
fi
psql() { "$PGBIN/psql" -h 127.0.0.1 -p "$PGPORT" -U postgres -v ON_ERROR_STOP=1 -qtA "$@"; }
[ "$(psql -d postgres -c "SELECT 1 FROM pg_database WHERE datname = 'suwen'")" = 1 ] || psql -d postgres -c 'CREATE DATABASE suwen'
psql -d suwen -c 'CREATE EXTENSION IF NOT EXISTS postgis' >/dev/null

health() { curl -sf http://127.0.0.1:1337/parse/health 2>/dev/null | grep -q '"ok"'; }
if ! grep -qs server.js "/proc/$(cat .data/server.pid 2>/dev/null)/cmdline"; then
  nohup node server.js >> .data/server.log 2>&1 < /dev/null &
  echo $! > .data/server.pid
fi
for _ in $(seq 1 120); do health && break; sleep 0.5; done
health || { echo "parse-server did not come up; see $DIR/.data/server.log" >&2; tail -20 .data/server.log >&2; exit 1; }
node seed.js
echo "Parse stand-in up: http://127.0.0.1:1337/parse (pid $(cat .data/server.pid)), postgres 127.0.0.1:$PGPORT, SMS inbox http://127.0.0.1:1337/sms/inbox?mobile="
