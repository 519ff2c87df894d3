#!/usr/bin/env bash
# Stand-in servers' TLS: one key and certificate for every host name in stubs/hosts (made with keytool),
# and a trust store holding that certificate, which the test JVM trusts (-Djavax.net.ssl.trustStore).
# Usage: stubs/tls.sh <keytool> <output folder>
set -euo pipefail
keytool=$1; out=$2
here=$(cd "$(dirname "$0")" && pwd)
names=$(grep -v '^#' "$here/hosts" | awk '{for (i = 2; i <= NF; i++) print "dns:" $i}' | sort -u | paste -sd, -)
stamp="$out/names.txt"
if [ -f "$out/stubs.p12" ] && [ "$(cat "$stamp" 2>/dev/null)" = "$names" ]; then exit 0; fi
rm -rf "$out"; mkdir -p "$out"
"$keytool" -genkeypair -alias stubs -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stubs \
  -ext "SAN=$names" -keystore "$out/stubs.p12" -storetype PKCS12 -storepass changeit -keypass changeit
"$keytool" -exportcert -alias stubs -keystore "$out/stubs.p12" -storepass changeit -file "$out/stubs.cer"
"$keytool" -importcert -noprompt -alias stubs -file "$out/stubs.cer" -keystore "$out/truststore.p12" \
  -storetype PKCS12 -storepass changeit
echo "$names" > "$stamp"
