#!/usr/bin/env python3
"""Recomputes the pom's exclude list: compiles src/main/java and stubs/libs/java with javac,
drops every file that fails, repeats until the rest compiles, and writes the list between
EXCLUDES-BEGIN and EXCLUDES-END. Run after `mvn -q generate-sources` (needs target/classes and R).
Usage: python3 build/excludes.py"""
import os, re, subprocess, sys
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
ROOTS = ['src/main/java', 'stubs/libs/java']
cpfile = 'target/cp.txt'
if not os.path.exists(cpfile):
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpfile], check=True)
cp = open(cpfile).read().strip() + ':target/classes'
pom = open('pom.xml').read()
listed = set(re.findall(r'<exclude>(.*?)</exclude>', pom))
def walk(root):
    return [os.path.join(r, f) for r, d, fs in os.walk(root) for f in fs if f.endswith('.java')]
gen = walk('target/generated-sources/r')
srcs = [f for root in ROOTS if os.path.isdir(root) for f in walk(root)]
rel = lambda f: next(f[len(r) + 1:] for r in ROOTS if f.startswith(r + '/'))
keep = set(srcs)
while True:
    open('target/srcs.txt', 'w').write('\n'.join(sorted(keep) + gen))
    p = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-d', 'target/fx-out',
                        '-cp', cp, '@target/srcs.txt'], capture_output=True, text=True)
    bad = {m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error', p.stderr, re.M)} & keep
    print('errors in', len(bad), 'files; compiling', len(keep) - len(bad), flush=True)
    if p.returncode == 0 or not bad:
        if p.returncode: print(p.stderr[-3000:])
        break
    keep -= bad
excl = sorted(rel(f) for f in set(srcs) - keep)
added = [e for e in excl if e not in listed]
if added: print('newly excluded (these compiled before):', *added, sep='\n  ')
body = ''.join(f'\n            <exclude>{e}</exclude>' for e in excl)
pom = re.sub(r'(<!--EXCLUDES-BEGIN-->).*?\s*(<!--EXCLUDES-END-->)',
             lambda m: m.group(1) + body + '\n            ' + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(len(excl), 'excluded')
