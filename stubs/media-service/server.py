# Stand-in for the remote media service the app calls (the app names https://www.instagram.com/),
# used by the tests and the start command (server.py [--port N] [--host H]).
import json, os, re, secrets, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qsl

HERE = Path(__file__).parent
MEDIA = HERE / "media"
DATA = json.loads((HERE / "data.json").read_bytes())
USERS = {u["id"]: u for u in DATA["users"]}
LOGINS = {(u["username"], u["password"]): u for u in DATA["users"]}
NEWEST = sorted(DATA["posts"], key=lambda p: -p["taken_at"])
SESSIONS = {}  # token -> user
PAGE = "<!doctype html>\n<html><body>%s</body></html>\n"
FORM = PAGE % """<h1>Log in</h1>%s
<form method="post" action="/accounts/login/">
<label>Username <input name="username"></label>
<label>Password <input name="password" type="password"></label>
<button type="submit">Log in</button>
</form>"""


def pick(obj, *keys):
  return {key: obj[key] for key in keys}


# JSON shapes; reply() makes each "...url" field (a file name) an absolute URL.
def user_obj(u):
  return pick(u, "id", "username", "full_name", "biography") | {"profile_pic_url": u["profile_pic"]}


def media_obj(m):
  nodes = m.get("children")
  top = nodes[0] if nodes else m  # a carousel shows its first node
  return {"id": m["id"], "is_video": "video" in top, "video_url": top.get("video"),
          "images": [{"url": top["image"], "width": w} for w in (150, 640)],
          "children": {"nodes": [{"media": media_obj(n)} for n in nodes]} if nodes else None}


def page(posts, next_max_id=None):
  items = [pick(p, "id", "code", "taken_at") | {"user": user_obj(USERS[p["user_id"]]), "media": media_obj(p)}
           for p in posts]
  return 200, {"items": items, "more_available": bool(next_max_id), "next_max_id": next_max_id}


def answer(path, query, user):
  # (status, body[, type]) of a GET: a dict body is sent as JSON, a str as HTML.
  m = re.fullmatch(r"/api/v1/users/(\d+)/(info|posts|reels|likes|highlights)/", path)
  if m:
    u = USERS.get(int(m[1]))
    if not u:
      return 404, {"message": "user not found"}
    own = [p for p in NEWEST if p["user_id"] == u["id"]]
    if m[2] == "info":
      info = user_obj(u) | {"profile_pic": {"url": u["profile_pic"]}, "post_count": len(own)}
      return 200, {"data": {"user": info | pick(u, "follower_count", "following_count")}}
    if m[2] == "highlights":
      return 200, {"items": [pick(h, "id", "title") | {"cover_url": h["cover"], "media_url": h["media"]}
                             for h in u["highlights"]]}
    return page({"posts": own, "reels": [p for p in own if "video" in p],
                 "likes": [p for p in NEWEST if p["id"] in u["likes"]]}[m[2]])
  m = re.fullmatch(r"/p/([^/]+)/?", path)
  if m:
    for post in NEWEST:
      if post["code"] == m[1]:
        return 200, {"content": {"media": media_obj(post)}}
    return 404, {"message": "post not found"}
  if path.startswith("/media/"):
    name = path[7:]  # only files listed in media/ are served (no "..")
    if name not in os.listdir(MEDIA):
      return 404, {"message": "no such media"}
    return 200, (MEDIA / name).read_bytes(), "video/mp4" if name.endswith(".mp4") else "image/png"
  if path == "/":
    return 200, PAGE % ("<p>Signed in as %s</p>" % user["username"] if user
                        else '<p><a href="/accounts/login/">Log in</a></p>')
  if path == "/accounts/login/":
    return 200, FORM % ""
  if path == "/web/search/topsearch/":
    q = query.get("query", "").strip().lower()
    return 200, {"users": [user_obj(u) for u in USERS.values()
                           if q and any(q in name.lower() for name in (u["username"], u["full_name"] or ""))]}
  if not re.fullmatch(r"/api/v1/feed/(reels_tray|timeline)/", path):
    return 404, {"message": "not found"}
  if not user:
    return 403, {"message": "login required"}
  if "reels_tray" in path:
    return 200, {"items": [{"user": user_obj(USERS[int(uid)]), "media_count": len(files)}
                           for uid, files in DATA["stories"].items()]}
  posts = sorted(NEWEST, key=lambda p: -p["id"])
  if "max_id" in query:
    posts = [p for p in posts if p["id"] < int(query["max_id"])]
  return page(posts[:2], str(posts[1]["id"]) if len(posts) > 2 else None)  # page size 2


class Handler(BaseHTTPRequestHandler):
  def reply(self, status, body, ctype="text/html; charset=utf-8", headers=()):
    if isinstance(body, dict):
      media = 'url": "http://%s/media/' % self.headers["Host"]
      body, ctype = json.dumps(body).replace('url": "', media), "application/json"
    body = body if isinstance(body, bytes) else body.encode()
    self.send_response(status)
    for name, value in [("Content-Type", ctype), ("Content-Length", len(body)), *headers]:
      self.send_header(name, value)
    self.end_headers()
    self.wfile.write(body)

  def do_GET(self):
    path, _, query = self.path.partition("?")
    token = re.search(r"\bsessionid=(\w+)", self.headers["Cookie"] or "")
    self.reply(*answer(path, dict(parse_qsl(query)), SESSIONS.get(token and token[1])))

  def do_POST(self):
    form = dict(parse_qsl(self.rfile.read(int(self.headers["Content-Length"])).decode()))
    user = LOGINS.get((form.get("username"), form.get("password")))
    if self.path != "/accounts/login/":
      return self.reply(404, {"message": "not found"})
    if not user:
      return self.reply(200, FORM % '<p class="error">Wrong username or password.</p>')
    token = secrets.token_hex(16)
    SESSIONS[token] = user
    self.reply(302, "", "text/html", [("Location", "/"), ("Set-Cookie", "sessionid=%s; Path=/" % token),
                                      ("Set-Cookie", "ds_user_id=%d; Path=/" % user["id"])])


args = dict(zip(sys.argv[1::2], sys.argv[2::2]))
server = ThreadingHTTPServer((args.get("--host", "127.0.0.1"), int(args.get("--port", 0))), Handler)
print("port %d" % server.server_port, flush=True)
server.serve_forever()
