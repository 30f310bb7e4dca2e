#!/bin/bash
# Stand-in setup (trans/pln_covid): lets this machine's JVM reach the stand-in under the app's fixed name
# pln-psbb.kitaon.co.id. Writes into <dir> (default target/pln-host): `hosts` (127.0.0.1 for that name, localhost
# and this host's name; read through -Djdk.net.hosts.file), `server.p12` (self-signed key and certificate for that
# name, SAN included, served by standin.PlnHost on 127.0.0.1:443) and `trust.p12` (that certificate, read through
# -Djavax.net.ssl.trustStore, password changeit). The surefire argLine in pom.xml names these files.
set -euo pipefail
out="${1:-$(cd "$(dirname "$0")/../.." && pwd)/target/pln-host}"
mkdir -p "$out"
printf '127.0.0.1 pln-psbb.kitaon.co.id localhost %s\n::1 localhost\n' "$(uname -n)" > "$out/hosts"
if [ ! -f "$out/trust.p12" ] || [ ! -f "$out/server.p12" ]; then
  rm -f "$out/server.p12" "$out/trust.p12" "$out/pln.crt"
  keytool -genkeypair -alias pln -keyalg RSA -keysize 2048 -validity 3650 -dname CN=pln-psbb.kitaon.co.id \
    -ext SAN=dns:pln-psbb.kitaon.co.id -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
  keytool -exportcert -alias pln -keystore "$out/server.p12" -storepass changeit -file "$out/pln.crt"
  keytool -importcert -noprompt -alias pln -file "$out/pln.crt" -keystore "$out/trust.p12" -storetype PKCS12 -storepass changeit
fi
