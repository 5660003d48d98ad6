#!/usr/bin/env python3
"""Stand-in for the app's servers, for tests and local runs.

One HTTP server on 127.0.0.1 answers in place of the broker's REST API
(https://api.example). Answers are computed from the request and a small state
file (data.json beside this script, or --data PATH). Standard library only.

    python3 stubs/server.py --port 0     # free port; prints "PORT <n>" once listening

To add an endpoint, write a handler taking a Request and returning a JSON-able
value (or raising HttpError), and register it with @route(method, path_regex).
"""

import argparse
import json
import re
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qs, urlsplit

ROUTES = []  # (method, compiled path pattern, handler)


def route(method, pattern):
    """Registers a handler for a method and a full-path regex (named groups become params)."""
    def register(handler):
        ROUTES.append((method, re.compile(pattern), handler))
        return handler
    return register


class HttpError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status = status
        self.message = message


class Request:
    def __init__(self, method, path, query, params, headers, body, state):
        self.method = method
        self.path = path
        self.query = query      # name -> first value
        self.params = params    # named groups of the path pattern
        self.headers = headers
        self.body = body
        self.state = state      # the loaded data.json

    def require(self, name):
        value = self.query.get(name, "")
        if not value:
            raise HttpError(400, f"Missing query parameter '{name}'.")
        return value


def parse_version(text):
    """'1.10.2' -> (1, 10, 2); trailing zeros dropped so 1.10 == 1.10.0."""
    parts = text.split(".")
    if not all(p.isdigit() for p in parts):
        raise HttpError(400, f"Invalid version '{text}'.")
    numbers = [int(p) for p in parts]
    while numbers and numbers[-1] == 0:
        numbers.pop()
    return tuple(numbers)


# ---- REST API (https://api.example) ----

import signin  # noqa: E402,F401  registers the sign-in routes (stubs/signin.py)

@route("GET", r"/RestAPI/Service/v1/system-parameters")
def system_parameters(req):
    s = req.state
    return {"SystemParameters": {
        "CCYs": [{"CcyCode": c["code"], "IsBaseCcy": c["code"] == s["baseCurrency"],
                  "Name": c["name"], "Rate": c["rate"]} for c in s["currencies"]],
        "ProductSubTypes": [{"type": kind, "ranges": [{"from": lo, "to": hi} for lo, hi in ranges]}
                            for kind, ranges in s["productSubTypes"].items()],
        "DefaultWatchLists": [{"Name": w["name"], "ProductIDs": w["products"]}
                              for w in s["defaultWatchLists"]],
        "ServerTimestamp": str(int(time.time())),  # epoch seconds, as the app parses it
        "PrelistStockTradingHourStart": s["prelistTradingHours"]["start"],  # HHmm
        "PrelistStockTradingHourEnd": s["prelistTradingHours"]["end"],
        "DaysToRemind": s["daysToRemind"],
        "JailbreakDetectionsAndroid": [{"method": method, "values": values}
                                       for method, values in s["rootedDetections"].items()],
    }}


@route("GET", r"/RestAPI/Service/v1/app/version-info/(?P<platform>[^/]+)")
def version_info(req):
    app = req.state["apps"].get(req.params["platform"])
    if app is None:
        raise HttpError(404, f"No version info for platform '{req.params['platform']}'.")
    app_version = req.require("app-version")
    # is-google-play-service-installed (Y/N) is accepted but does not change the answer.
    return {"VersionInfo": {
        "ForceUpdate": parse_version(app_version) < parse_version(app["minimum"]),
        "Latest": app["latest"],
        "Minimum": app["minimum"],
        "UpdateMessage": app["updateMessage"],
        "URL": app["url"],
    }}


# ---- HTTP plumbing ----

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    state = {}
    quiet = False

    def do_GET(self):
        self.dispatch()

    do_POST = do_PUT = do_DELETE = do_PATCH = do_GET

    def dispatch(self):
        url = urlsplit(self.path)
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        try:
            status, result = 200, self.handle_route(url, body)
        except HttpError as e:
            status, result = e.status, {"ErrorDetails": e.message}
        except Exception as e:  # a bug in a handler still answers in the app's error shape
            self.log_error("handler failed: %r", e)
            status, result = 500, {"ErrorDetails": f"Internal error: {e}"}
        self.reply(status, result)

    def reply(self, status, result, close=False):
        data = json.dumps(result).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        if close:
            self.send_header("Connection", "close")
            self.close_connection = True
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(data)

    def send_error(self, code, message=None, explain=None):
        """Protocol-level errors (bad request line, unsupported method) in the app's shape too."""
        self.reply(code, {"ErrorDetails": message or self.responses.get(code, ("Error",))[0]}, close=True)

    def handle_route(self, url, body):
        path_known = False
        for method, pattern, handler in ROUTES:
            match = pattern.fullmatch(url.path)
            if not match:
                continue
            path_known = True
            if method == self.command:
                query = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
                return handler(Request(self.command, url.path, query, match.groupdict(),
                                       self.headers, body, self.state))
        if path_known:
            raise HttpError(405, f"Method {self.command} not allowed on {url.path}.")
        raise HttpError(404, f"No such endpoint: {url.path}")

    def log_message(self, fmt, *args):
        if not self.quiet:
            super().log_message(fmt, *args)


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8080, help="0 picks a free port")
    parser.add_argument("--data", type=Path, default=Path(__file__).with_name("data.json"))
    parser.add_argument("--quiet", action="store_true", help="no request log on stderr")
    args = parser.parse_args()

    Handler.state = json.loads(args.data.read_text(encoding="utf-8"))
    Handler.quiet = args.quiet
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print(f"PORT {server.server_address[1]}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
