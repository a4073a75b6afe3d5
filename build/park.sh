#!/bin/bash
# Keeps src/main/java compiling: moves (git mv) each first-commit file that kotlinc or javac rejects to
# the same path under src/pending/java, and repeats until both compilers are clean.
#   build/park.sh         park what fails
#   build/park.sh --all   first bring every parked file back, then park what fails
#   build/park.sh --check only report (no moves); exits 1 on errors; logs in target/park/
# Runs `mvn generate-sources` itself when pom.xml changed (AARs unpacked, R generated, compilers fetched).
set -uo pipefail
cd "$(dirname "$0")/.."
M2=${M2_REPO:-$HOME/.m2/repository}; K=1.7.22; OUT=target/park; mkdir -p $OUT
if [ ! -f $OUT/compile.cp ] || [ pom.xml -nt $OUT/compile.cp ]; then   # new dependencies: unpack them, new class path
  mvn -q -B generate-sources >/dev/null && mvn -q -B dependency:build-classpath -DincludeScope=compile -Dmdep.outputFile=$OUT/compile.cp >/dev/null
fi
if [ ! -d $OUT/libs ] || [ $OUT/compile.cp -nt $OUT/libs ]; then   # the AARs' classes alone (target/classes also holds stale app classes)
  rm -rf $OUT/libs; mkdir -p $OUT/libs
  for j in target/aar/*/classes.jar target/aar/*/libs/*.jar; do
    [ -f "$j" ] && { unzip -q -o "$j" -x 'META-INF/*' -d $OUT/libs || true; }
  done
fi
CP=$(cat $OUT/compile.cp):$OUT/libs
KCP=$M2/org/jetbrains/kotlin/kotlin-compiler-embeddable/$K/kotlin-compiler-embeddable-$K.jar
for a in kotlin-stdlib kotlin-stdlib-common kotlin-script-runtime kotlin-reflect kotlin-daemon-embeddable; do
  KCP=$KCP:$M2/org/jetbrains/kotlin/$a/$K/$a-$K.jar; done
KCP=$KCP:$M2/org/jetbrains/annotations/13.0/annotations-13.0.jar:$M2/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar
ROOTS="src/main/java"; [ -d stubs/java ] && ROOTS="$ROOTS stubs/java"
mode=${1:-}
if [ "$mode" = --all ] && [ -d src/pending/java ]; then
  (cd src/pending/java && find . -type f) | while read -r f; do
    mkdir -p "src/main/java/$(dirname "$f")"; git mv "src/pending/java/$f" "src/main/java/$f"; done
fi
park() {
  for f in "$@"; do
    f=${f#$PWD/}; case "$f" in src/main/java/*) ;; *) echo "error outside src/main/java: $f"; continue;; esac
    [ -e "$f" ] || continue
    d="src/pending/java/${f#src/main/java/}"; mkdir -p "$(dirname "$d")"; git mv "$f" "$d"; echo "parked $f"
  done
}
while true; do
  rm -rf $OUT/kotlin $OUT/java; mkdir -p $OUT/kotlin $OUT/java
  java -Xmx${KOTLINC_HEAP:-3g} -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 1.8 \
    -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn -classpath "$CP" -d $OUT/kotlin -Xplugin=target/kotlin-plugins/kotlin-android-extensions.jar \
    -P "plugin:org.jetbrains.kotlin.android:package=com.dravotec.huixue.pad,plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res,plugin:org.jetbrains.kotlin.android:features=views" \
    $ROOTS target/generated-sources/r > $OUT/kotlinc.log 2>&1
  if grep -q "^exception:" $OUT/kotlinc.log; then echo "kotlinc crashed: $OUT/kotlinc.log"; exit 2; fi
  bad=$(grep -oE "^[^ :]+\.(kt|java):[0-9]+:[0-9]+: error" $OUT/kotlinc.log | cut -d: -f1 | sort -u)
  if [ -z "$bad" ]; then
    find $ROOTS target/generated-sources/r -name '*.java' > $OUT/java-files
    javac -nowarn -encoding UTF-8 --release 8 -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW \
      -cp "$OUT/kotlin:$CP" -d $OUT/java @$OUT/java-files > $OUT/javac.log 2>&1
    bad=$(grep -oE "^[^ :]+\.java:[0-9]+: error" $OUT/javac.log | cut -d: -f1 | sort -u)
  fi
  [ -z "$bad" ] && { echo "clean: $(find src/main/java -type f | wc -l) files compile, $(find src/pending -type f 2>/dev/null | wc -l) parked"; exit 0; }
  [ "$mode" = --check ] && { echo "$bad"; exit 1; }
  outside=$(echo "$bad" | grep -v "src/main/java/" || true)
  [ -n "$outside" ] && { echo "errors outside src/main/java (see $OUT/*.log):"; echo "$outside"; exit 1; }
  park $bad
done
