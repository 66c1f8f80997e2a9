#!/usr/bin/env bash
# Stand-in replacement of the Suwen app's Parse backend (not the original): stops the parse-server and
# the PostgreSQL that start.sh started. Does nothing for what is not running; keeps the data.
cd "$(dirname "$0")"
if [ -f .data/server.pid ]; then
  pid=$(cat .data/server.pid)
  if grep -qs server.js "/proc/$pid/cmdline" && kill "$pid"; then
    for _ in $(seq 1 40); do kill -0 "$pid" 2>/dev/null || break; sleep 0.25; done
    kill -9 "$pid" 2>/dev/null || true
  fi
  rm -f .data/server.pid
fi
DATA=$(cat .data/pgdata-path 2>/dev/null || echo "$(pwd)/.data/pg")
if [ -f "$DATA/postmaster.pid" ]; then
  if [ "$(id -u)" = 0 ]; then (cd / && runuser -u postgres -- /usr/lib/postgresql/15/bin/pg_ctl -D "$DATA" -m fast -w stop)
  else /usr/lib/postgresql/15/bin/pg_ctl -D "$DATA" -m fast -w stop; fi
fi
echo "Parse stand-in stopped"
