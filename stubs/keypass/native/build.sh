#!/bin/sh
# Builds the stand-ins of the Keypass soft-token natives into stubs/keypass/native/lib:
# libKeypassSoftTokenSdk-1.5.2.so (JNI forwarders to stub.keypass.KeypassSoftToken) and the empty
# libstlport_shared.so and libcryptopp_shared.so that SdkNative loads first. Put the folder on
# java.library.path (or LD_LIBRARY_PATH) of the JVM that runs the app.
set -e
cd "$(dirname "$0")"
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p lib
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o lib/libKeypassSoftTokenSdk-1.5.2.so keypass_jni.c
echo "" | gcc -shared -fPIC -x c -o lib/libstlport_shared.so -
echo "" | gcc -shared -fPIC -x c -o lib/libcryptopp_shared.so -
