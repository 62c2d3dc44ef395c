#!/usr/bin/env bash
# Install steps before the first start (as root): the database and its user from
# 002_garnetix/src/main/resources/database.properties, and the settings under /opt/garnetix/upload/.
set -euo pipefail
cd "$(dirname "$0")"
prop() { sed -n "s/^$1=//p" 002_garnetix/src/main/resources/database.properties; }
mysql -uroot <<SQL
CREATE DATABASE IF NOT EXISTS \`$(prop db.name)\`;
CREATE USER IF NOT EXISTS '$(prop db.user)'@'localhost' IDENTIFIED BY '$(prop db.password)';
GRANT ALL PRIVILEGES ON \`$(prop db.name)\`.* TO '$(prop db.user)'@'localhost';
FLUSH PRIVILEGES;
SQL
mkdir -p /opt/garnetix/upload
cp 001_garnetix/src/main/upload/* /opt/garnetix/upload/
