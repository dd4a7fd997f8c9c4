#!/bin/bash
# Brings into the build every source file that compiles: compiles, adds each file with an error to
# build/excluded-sources.txt, and repeats until the build succeeds. With --fresh it first empties the
# list, keeping only the lines that carry a comment (files left out on purpose, such as second copies).
ROOT=$(git rev-parse --show-toplevel); cd "$ROOT"; mkdir -p target
if [ "$1" = "--fresh" ]; then grep "#" build/excluded-sources.txt > target/keep.txt || true; cp target/keep.txt build/excluded-sources.txt; fi
for i in $(seq 1 30); do
  mvn -B -o compile > target/iter.log 2>&1
  if grep -q "BUILD SUCCESS" target/iter.log; then echo "success after $i"; break; fi
  grep -oE "target/included-sources/[^:]+\.(kt|java)" target/iter.log | sed 's|target/included-sources/||' | sort -u > target/bad.txt
  n=$(wc -l < target/bad.txt)
  echo "iter $i: $n files with errors"
  if [ "$n" = 0 ]; then echo "errors outside src/main/java (stubs/ or resources); see target/iter.log"; grep -E "ERROR|error:" target/iter.log | head -20; exit 1; fi
  cat target/bad.txt >> build/excluded-sources.txt
  sort -u build/excluded-sources.txt -o build/excluded-sources.txt
done
echo "$(wc -l < build/excluded-sources.txt) files left out"
