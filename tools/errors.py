#!/usr/bin/env python3
"""Compiles the whole tree without failing and prints the error count per part (README, 'Whole-tree errors').

Kotlin: the app module's 'whole' profile (every file under src/main/java but the second copies of a class that
app/sources-copies.txt names, and stubs/java); so the files left out of the build (app/sources-out.txt) count too.
Java: javac over the same .java files, against the libraries and the classes that the build (app/target/classes)
already holds, so a Java file that uses a Kotlin class outside the build counts that as an error too.

  python3 tools/errors.py [--dir BUILD_DIR] [--out DIR]   (--out writes DIR/PART.txt with each part's errors)

Each error is counted once (the Kotlin plugin prints each one twice, as [ERROR] and as e:). The last lines give the
same figures for the files left out of the build alone.
"""
import argparse, collections, os, re, subprocess, sys, tempfile

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SDK = 'zdcore zdcommon zdviews zdsecurity ask vtouch scribble apptics accounts maps ssoaccount zaccountsdk'.split()
FR = 'reports dashboard filter share insights'.split()
FH = 'home settings notification gallery askzia'.split()
LR = 'reportView Handlers dashboardView'.split()
LC = 'common components dataModals database ui app js kmp zdcore zdresources customViews logs debug export'.split()


def part(path):
    """The part of a path relative to src/main/java."""
    if path.startswith('stubs/'):
        return 'STUBS'
    p = path.split('/')
    if p[0] == 'unnamed':
        c = p[1][0]
        return ('U1' if c in 'ABC' else 'U2' if 'D' <= c <= 'L' else 'U3' if 'M' <= c <= 'R'
                else 'U4' if c in 'ST' else 'U5')
    if p[:2] == ['com', 'zoho'] and len(p) > 3:
        if p[2] == 'charts':
            return 'CH'
        if p[2] in SDK:
            return 'SDK'
        if p[2] == 'zadashboards':
            return 'APP'
        if p[2] == 'dashboards':
            q = p[3]
            if q == 'zdfeature':
                return 'FR' if p[4] in FR else 'FH'
            if q == 'zdapp':
                return 'APP'
            if q in LR:
                return 'LR'
            if q in LC or len(p) == 4:
                return 'LC'
            return 'LS'
    if p[:2] in (['com', 'libs'], ['com', 'google']):
        return 'SDK'
    return 'OTHER'


def left_out(src):
    """The files of the whole build folder that app/sources-out.txt names (relative paths)."""
    pats = [l.strip() for l in open(os.path.join(TOP, 'app', 'sources-out.txt')) if l.strip()]
    exact = {p for p in pats if '*' not in p}
    dirs = [p[:-2] for p in pats if p.endswith('/**')]
    files = {os.path.relpath(os.path.join(r, f), src) for r, _, fs in os.walk(src) for f in fs}
    return {f for f in files if f in exact or any(f.startswith(d) for d in dirs)}


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--dir', default=os.path.join(TOP, 'app', 'target-whole'))
    ap.add_argument('--out')
    a = ap.parse_args()
    if not os.path.exists(os.path.expanduser('~/.m2/repository/com/zoho/zadashboards/aars/1.0/aars-1.0.jar')):
        subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(TOP, 'pom.xml'), '-pl', 'aars', '-am', 'install'], check=True)
    run = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(TOP, 'app', 'pom.xml'), '-P', 'whole',
                          '-Dwhole.dir=' + a.dir, 'compile'], stdout=subprocess.PIPE, stderr=subprocess.STDOUT,
                         text=True)
    log = run.stdout
    src = os.path.join(a.dir, 'build-src') + '/'
    stubs = os.path.join(TOP, 'stubs', 'java') + '/'
    errs = collections.defaultdict(list)
    seen = set()
    crash = [l for l in log.splitlines() if not re.match(r'(\[ERROR\] )?(e: )?file://', l) and
             re.search(r'FileAnalysisException|IllegalStateException|OutOfMemory|Internal error', l)][:3]

    def add(path, rest, lang):
        rel = path[len(src):] if path.startswith(src) else 'stubs/' + path[len(stubs):] if path.startswith(stubs) else path
        if (rel, rest) not in seen:
            seen.add((rel, rest))
            errs[part(rel)].append((lang, rel + ':' + rest))

    for l in log.splitlines():
        m = re.match(r'\[ERROR\] file://(/[^:]+):(.*)', l) or re.match(r'e: file://(/[^:]+):(.*)', l)
        if m:
            add(m.group(1), m.group(2), 'kt')
    if not errs and run.returncode:
        crash += [l for l in log.splitlines() if l.startswith('[ERROR]')][:3] or ['the whole build failed']
    # javac over the Java files, against the libraries and what the build compiled
    cpf = os.path.join(a.dir, 'cp.txt')
    if not os.path.exists(cpf):
        subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(TOP, 'app', 'pom.xml'), 'dependency:build-classpath',
                        '-Dmdep.includeScope=compile', '-Dmdep.outputFile=' + cpf], check=True)
    cp = open(cpf).read().strip() + os.pathsep + os.path.join(TOP, 'app', 'target', 'classes')
    files = [os.path.join(r, f) for d in (src, stubs) for r, _, fs in os.walk(d) for f in fs if f.endswith('.java')]
    with tempfile.TemporaryDirectory() as tmp:
        with open(os.path.join(tmp, 'files'), 'w') as f:
            f.write('\n'.join(files))
        jlog = subprocess.run(['javac', '-J-Xmx4g', '-d', tmp, '-proc:none', '-implicit:none', '-nowarn', '-encoding',
                               'UTF-8', '-Xmaxerrs', '10000000', '-XDshould-stop.ifError=FLOW', '-cp', cp,
                               '@' + os.path.join(tmp, 'files')], stdout=subprocess.PIPE, stderr=subprocess.STDOUT,
                              text=True).stdout
    for l in jlog.splitlines():
        m = re.match(r'(/[^:]+\.java):(\d+: error: .*)', l)
        if m:
            add(m.group(1), m.group(2), 'java')
    if a.out:
        os.makedirs(a.out, exist_ok=True)
        for p, es in errs.items():
            with open(os.path.join(a.out, p + '.txt'), 'w') as f:
                f.write('\n'.join(e for _, e in sorted(es, key=lambda e: e[1])) + '\n')
    print('%-6s %8s %8s %8s %6s' % ('part', 'kotlin', 'java', 'total', 'files'))
    tk = tj = 0
    for p in sorted(errs):
        k = sum(1 for l, _ in errs[p] if l == 'kt'); j = len(errs[p]) - k; tk += k; tj += j
        n = len({e.split(':')[0] for _, e in errs[p]})
        print('%-6s %8d %8d %8d %6d' % (p, k, j, k + j, n))
    print('%-6s %8d %8d %8d' % ('all', tk, tj, tk + tj))
    out = left_out(src)
    bad = collections.Counter(e.split(':')[0] for es in errs.values() for _, e in es if e.split(':')[0] in out)
    print('left out of the build: %d files, %d of them with errors, %d errors' % (len(out), len(bad), sum(bad.values())))
    for c in crash:
        print('compiler crash:', c[:300])
    return 0


if __name__ == '__main__':
    sys.exit(main())
