#!/usr/bin/env bash
# Builds the ptplibrary stand-in (camera.c, image.c) into OUTDIR/libptplibrary.so.
# Needs gcc and Debian's libjpeg62-turbo-dev and libssl-dev.
set -euo pipefail
out=${1:?usage: build.sh OUTDIR}
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$out"
gcc -shared -fPIC -pthread -O2 -Wall -Wno-format-truncation -o "$out/libptplibrary.so" "$here/camera.c" "$here/image.c" -ljpeg -lcrypto -lm
