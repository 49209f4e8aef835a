#!/usr/bin/env python3
# Grows the build lists (app/sources/PART.txt, app/stubs.txt): the files without errors in the whole-tree count
# (python3 tools/errors.py --out app/target-errors), plus those already in, pruned of files that name a type or
# top-level function declared only outside that set, then compiled together until they compile (a fixpoint).
#   python3 tools/grow.py [--keep] [--errors=DIR]   (--keep: only shrink the lists to what compiles now)
import subprocess, re, sys, os, glob, collections
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from errors import part
TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(TOP, 'src', 'main', 'java')
ERRS = next((a.split('=', 1)[1] for a in sys.argv if a.startswith('--errors=')), os.path.join(TOP, 'app', 'target-errors'))
out = [l.strip() for l in open(TOP + '/app/sources-out.txt') if l.strip()]
allf = []
for r, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.kt', '.java')):
            allf.append(os.path.relpath(os.path.join(r, f), SRC))
allf = [f for f in allf if not f.startswith('com/zoho/dashboardskmp/') and f not in out]
stubs = []
for r, _, fs in os.walk(os.path.join(TOP, 'stubs', 'java')):
    for f in fs:
        if f.endswith(('.kt', '.java')):
            stubs.append('stubs/' + os.path.relpath(os.path.join(r, f), os.path.join(TOP, 'stubs', 'java')))
bad0 = set()
for t in glob.glob(os.path.join(ERRS, '*.txt')):
    if t.endswith('summary.txt'): continue
    for l in open(t):
        if l.split(':')[0].endswith('.kt') or '--strict' in sys.argv:
            bad0.add(l.split(':')[0])
inb = set()
for t in glob.glob(TOP + '/app/sources/*.txt'):
    inb |= {l.strip() for l in open(t) if l.strip()}
inb |= {'stubs/' + l.strip() for l in open(TOP + '/app/stubs.txt') if l.strip() and not l.startswith('#')}
files = [f for f in allf + stubs if f not in bad0 or f in inb]
if len(sys.argv) > 1 and sys.argv[1] == '--keep':   # only the files already in
    files = [f for f in files if f in inb]
# static pre-pass: drop candidates that name a type declared only in files that are not candidates
DECL = re.compile(r'^(?:[a-z]+ )*(?:class|interface|object|typealias|enum class|annotation class|fun interface|enum|@interface) +([A-Za-z_][A-Za-z0-9_]*)', re.M)
TOPFUN = re.compile(r'^(?:@[\w.]+(?:\([^)]*\))? )*(?:(?:public|internal|inline|suspend|operator|infix|tailrec|const) )*(?:fun(?! +interface\b)|val|var) +(?:<[^>]*> *)?(?:[\w.<>?, *]+\.)?([A-Za-z_][A-Za-z0-9_]*)', re.M)
info = {}
def refs(t):
    # names a file may take from its own package: comments left out, names its imports bring in left out (an
    # import wins over the package), lower-case names only where they stand as a call or a value (not after a
    # dot, not declared, not a named argument or parameter)
    t = re.sub(r'/\*.*?\*/', ' ', t, flags=re.S)
    t = re.sub(r'(?m)^(\s*)//.*$|(?<=[;{}\s])//[^"\n]*$', ' ', t)
    # string and char literals left out too, but for the names their templates ($x, ${x.y}) use
    tmpl = lambda m: ' ' + ' '.join(a or b for a, b in re.findall(r'\$\{([^}]*)\}|\$([A-Za-z_]\w*)', m.group(0))) + ' '
    t = re.sub(r"'(?:\\.|[^'\\\n])'", ' ', t)
    t = re.sub(r'""".*?"""', tmpl, t, flags=re.S)
    t = re.sub(r'"(?:\\.|[^"\\\n])*"', tmpl, t)
    shadow = set(re.findall(r'^import +[\w.]+\.(\w+)(?: +as +(\w+))?', t, re.M))
    shadow = {n for pair in shadow for n in pair if n}
    body = re.sub(r'(?m)^(?:package|import) .*$', ' ', t)
    # a lower-case name the file declares itself (a member, local, parameter or lambda parameter) is that one
    shadow |= set(re.findall(r'\b(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, *]+\.)?([a-z_]\w*)', body))
    # and so is a capitalised function (a composable) that it declares itself, as a member or at the top
    shadow |= set(re.findall(r'\bfun\s+(?:<[^>]*>\s*)?(?:[\w.<>?, *]+\.)?([A-Z]\w*)\s*\(', body))
    shadow |= set(re.findall(r'[(,]\s*(?:(?:vararg|noinline|crossinline|final)\s+)?([a-z_]\w*)\s*:\s*[\w(@]', body))
    shadow |= {n for g in re.findall(r'\{\s*([a-z_]\w*(?:\s*,\s*[a-z_]\w*)*)\s*->', body) for n in re.split(r'\s*,\s*', g)}
    shadow |= set(re.findall(r'\b(?:[A-Z]\w*(?:<[^;{}()]*?>)?(?:\[\])*|int|long|float|double|boolean|char|byte|short|void)\s+([a-z_]\w*)\s*[=;,):(]', body))
    if re.search(r'\benum\b', body):   # an enum's own constants (one per line) are that enum's
        shadow |= set(re.findall(r'(?m)^\s*([A-Z]\w*)\s*(?:\([^()\n]*\))?\s*[,;]?\s*$', body))
    if not re.search(r'^package +[\w.]+ *;', t, re.M):   # Kotlin: a call that fits none of them takes kotlin's own
        shadow |= {'error', 'require', 'check', 'repeat', 'lazy', 'run', 'with', 'apply', 'let', 'also', 'println'}
    out = set()
    for m in re.finditer(r'(?<![\w.])([A-Za-z_][A-Za-z0-9_]*)', body):
        n = m.group(1)
        if n in shadow: continue
        if n[0].islower() or n[0] == '_':
            pre = body[max(0, m.start() - 4):m.start()]
            if pre.endswith(('fun ', 'val ', 'var ')) or re.match(r'\s*(?::(?!:)|=(?!=))', body[m.end():m.end() + 3]):
                continue
        out.add(n)
    return out
def path_of(f):
    return os.path.join(TOP, 'stubs', 'java', f[6:]) if f.startswith('stubs/') else os.path.join(SRC, f)
for f in allf + stubs:
    try: t = open(path_of(f), encoding='utf-8', errors='replace').read()
    except OSError: continue
    m = re.search(r'^package +([\w.]+)', t, re.M)
    pkg = m.group(1) if m else ''
    imps = set(re.findall(r'^import +(?:static +)?([\w.]+)', t, re.M))
    top, depth = [], 0
    for line in t.split('\n'):
        if depth == 0: top.append(line)
        code = re.sub(r'"(?:\\.|[^"\\])*"|\'(?:\\.|[^\'\\])*\'|//.*', '', line)
        depth = max(0, depth + code.count('{') - code.count('}'))
    decls = set(DECL.findall(t)) | set(TOPFUN.findall('\n'.join(top)))
    info[f] = (pkg, decls, imps, refs(t))
owners = collections.defaultdict(set)   # fqn -> files declaring it
for f, (pkg, decls, _, _) in info.items():
    for d in decls: owners[pkg + '.' + d].add(f)
why = {}
def closure(cand):
  while True:
    drop = set()
    for f in cand:
        pkg, _, imps, toks = info[f]
        for i in imps:
            o = owners.get(i)
            if o and not (o & cand): drop.add(f); why[f] = i; break
        else:
            for tkn in toks:
                o = owners.get(pkg + '.' + tkn)
                if o and not (o & cand): drop.add(f); why[f] = pkg + '.' + tkn; break
    if not drop: return cand
    cand = cand - drop
cand = closure(set(f for f in files if f in info))
print('static pre-pass', len(files), '->', len(cand), flush=True)
if '--why' in sys.argv:
    root = {}
    def rootof(f, seen=()):
        w = why.get(f)
        if w is None or f in seen: return f
        o = sorted(owners[w])[0]
        return rootof(o, seen + (f,)) if o in why else o
    c = collections.Counter(rootof(f) for f in why)
    for f, n in c.most_common(40): print(n, f)
    sys.exit(0)
files = [f for f in files if f in cand]
W = os.path.join(TOP, 'app', 'target-grow')
os.makedirs(W + '-lists', exist_ok=True)
for it in range(40):
    open(W + '-lists/list.txt', 'w').write('\n'.join(f for f in files if not f.startswith('stubs/')) + '\n')
    open(W + '-stubs.txt', 'w').write('# none\n' + '\n'.join(f[6:] for f in files if f.startswith('stubs/')) + '\n')
    subprocess.run(['rm', '-rf', W + '/classes'])
    log = subprocess.run(['mvn', '-B', '-o', '-f', TOP + '/app/pom.xml', '-P', 'whole', '-Dsources.includes=' + W + '-lists',
                          '-Dwhole.dir=' + W, '-Dstubs.src=' + W + '/build-stubs',
                          '-Dstubs.includes=' + W + '-stubs.txt', 'compile'],
                         stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True).stdout
    bad = set()
    for l in log.splitlines():
        m = re.match(r'\[ERROR\] (?:file://)?' + re.escape(W) + r'/build-(src|stubs)/([^:]+\.(?:kt|java))', l)
        if m: bad.add(('stubs/' if m.group(1) == 'stubs' else '') + m.group(2))
    ok = 'BUILD SUCCESS' in log
    print(it, len(files), 'bad', len(bad), 'ok', ok, flush=True)
    if ok: break
    if not bad:
        print('\n'.join(log.splitlines()[-30:])); sys.exit(1)
    cand = closure(set(f for f in files if f not in bad and f in info))
    files = [f for f in files if f in cand]
if not ok: sys.exit('no fixpoint')
by = collections.defaultdict(list)
for f in files:
    if not f.startswith('stubs/'): by[part(f)].append(f)
for t in glob.glob(TOP + '/app/sources/*.txt'): os.remove(t)
for p, fs in sorted(by.items()):
    open(TOP + f'/app/sources/{p}.txt', 'w').write('\n'.join(sorted(fs)) + '\n')
open(TOP + '/app/stubs.txt', 'w').write('# stubs/java files in the build (Ant patterns relative to stubs/java)\n' +
    ''.join(f[6:] + '\n' for f in sorted(files) if f.startswith('stubs/')))
print({p: len(fs) for p, fs in sorted(by.items())}, 'stubs', sum(f.startswith('stubs/') for f in files), 'before', len(inb))
