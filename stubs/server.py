#!/usr/bin/env python3
"""Stand-in for the app's servers, for tests and local runs.

One HTTP server on 127.0.0.1 answers in place of the broker's REST API
(https://api.example) and its trade-book hub (https://signalr.example). Answers are
computed from the request and a small state file (data.json beside this script, or
--data PATH). Standard library only.

    python3 stubs/server.py --port 0     # free port; prints "PORT <n>" once listening

To add an endpoint, write a handler taking a Request and returning a JSON-able
value, an EventStream, or raising HttpError, and register it with
@route(method, path_regex). After changing an account's trade book, call
push_trade_book(client_id) so a connected app sees the change.
"""

import argparse
import json
import queue
import re
import threading
import time
import uuid
from datetime import datetime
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


class EventStream:
    """A handler's answer that stays open: each item of `events` goes out as one server-sent
    event `data: <json>`; None sends a keep-alive comment instead."""
    def __init__(self, events):
        self.events = events  # a generator; it is closed when the client goes away


class RawBody:
    """A handler's answer that is not JSON: the bytes as they are, with their content type."""
    def __init__(self, content_type, data):
        self.content_type = content_type
        self.data = data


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


@route("POST", r"/stub/apps/(?P<platform>[^/]+)")
def stub_set_app(req):
    """For tests and local runs: {"minimum": v, "latest": v} sets what the version check answers."""
    app = req.state["apps"].get(req.params["platform"])
    if app is None:
        raise HttpError(404, f"No version info for platform '{req.params['platform']}'.")
    try:
        body = json.loads(req.body or b"")
        update = {key: str(body[key]) for key in ("minimum", "latest") if key in body}
        for version in update.values():
            parse_version(version)
    except (ValueError, TypeError):
        raise HttpError(400, 'The body must be {"minimum": "x.y.z", "latest": "x.y.z"}.')
    with STATE_LOCK:
        app.update(update)
    return {"minimum": app["minimum"], "latest": app["latest"]}


# ---- Trade-book hub TradeBookHub (https://signalr.example) ----
#
# The app's SignalR client (the stand-in in libs/microsoft/aspnet/signalr/client) sends
# GET /connect?hub=TradeBookHub with the headers ClientID and Cookie and reads server-sent
# events, one hub call each:
#     data: {"H": "TradeBookHub", "M": "OnMessageReceived", "A": [{"T": "P", "B": {...}}]}

STATE_LOCK = threading.RLock()  # hold it while changing the state; push_trade_book takes it too
KEEP_ALIVE_SECONDS = 10          # the client gives up after 30 s of silence
CLOSED_ORDER_STATUSES = {"CAN", "FEX", "REJ"}  # cancelled, fully executed, rejected
_END = object()                  # queued to end a stream


class Hub:
    """The open event stream of each ClientID: one each, a new connection ends the older."""

    def __init__(self):
        self.lock = threading.Lock()
        self.queues = {}  # client id -> queue.Queue of hub calls

    def attach(self, client_id):
        calls = queue.Queue()
        with self.lock:
            older = self.queues.get(client_id)
            self.queues[client_id] = calls
        if older is not None:
            older.put(_END)
        return calls

    def detach(self, client_id, calls):
        with self.lock:
            if self.queues.get(client_id) is calls:
                del self.queues[client_id]

    def call(self, client_id, method, *args):
        """Queues one call of a client-side hub method; False when the client is not connected."""
        with self.lock:
            calls = self.queues.get(client_id)
        if calls is None:
            return False
        calls.put({"H": "TradeBookHub", "M": method, "A": list(args)})
        return True

    def events(self, client_id, calls):
        try:
            while True:
                try:
                    call = calls.get(timeout=KEEP_ALIVE_SECONDS)
                except queue.Empty:
                    yield None
                    continue
                if call is _END:
                    return
                yield call
        finally:
            self.detach(client_id, calls)


HUB = Hub()


def push(client_id, kind, body):
    """OnMessageReceived({"T": kind, "B": body}); kind is one of P C H T O L (see the README)."""
    return HUB.call(client_id, "OnMessageReceived", {"T": kind, "B": body})


def push_trade_book(client_id):
    """Sends the account's whole trade book ("P": the app replaces its copy with it)."""
    with STATE_LOCK:
        book = trade_book(Handler.state, client_id)
    return push(client_id, "P", book)


def push_logout(client_id, message="Error.DuplicateLogin", session_id=None):
    """Tells the app that another sign-in (session_id, a new one by default) took the account
    over; the app logs out on "Error.DuplicateLogin" when session_id is not its own."""
    return push(client_id, "L", {
        "messageType": "AlertClientLogon",
        "sessionID": session_id or uuid.uuid4().hex,
        "alertMessage": message,
        "clientAccID": next((a["id"] for a in Handler.state["accounts"] if a["clientId"] == client_id), client_id),
    })


@route("POST", r"/stub/push-logout")
def stub_push_logout(req):
    """For tests: {"ClientID": id} pushes a sign-in elsewhere (push_logout) to that client's app."""
    try:
        client_id = str(json.loads(req.body or b"")["ClientID"])
    except (ValueError, TypeError, KeyError):
        raise HttpError(400, 'The body must be {"ClientID": "<client id>"}.')
    return {"Pushed": push_logout(client_id)}


@route("GET", r"/connect")
def hub_connect(req):
    client_id = req.headers.get("ClientID", "")
    if not client_id:
        raise HttpError(400, "Missing header 'ClientID'.")
    if not req.headers.get("Cookie"):  # the trade-book cookie; its value is not checked yet
        raise HttpError(401, "Missing header 'Cookie'.")
    if req.query.get("hub", "").lower() != "tradebookhub":
        raise HttpError(404, f"No such hub: '{req.query.get('hub', '')}'.")
    if client_id not in req.state["tradeBooks"]:
        raise HttpError(404, f"No trade book for client '{client_id}'.")
    calls = HUB.attach(client_id)
    push_trade_book(client_id)
    return EventStream(HUB.events(client_id, calls))


def trade_book(state, client_id):
    """The account's trade book as the app reads it (TradeOrder.Data), from state["tradeBooks"]:
    cash by currency, holdings by product id, orders, and today's trades (the fills of those
    orders; cash and holdings already include them)."""
    book = state["tradeBooks"][client_id]
    rates = {c["code"]: c["rate"] for c in state["currencies"]}
    products = state["products"]

    def product(pid):
        p = products[pid]
        exchange, code = pid.split(":", 1)
        return {"Exchange_code": exchange, "Product_code": code, "Product_id": pid,
                "Product_name": p["name"], "Product_name_big5": p["nameBig5"],
                "Product_name_gb": p["nameGb"], "Ccy": p["ccy"], "Client_acc_id": client_id}

    orders = []
    for o in book["orders"]:
        fills = [t for t in book["trades"] if t["orderNo"] == o["orderNo"]]
        executed = sum(t["qty"] for t in fills)
        ccy = products[o["product"]]["ccy"]
        orders.append({
            **product(o["product"]),
            "Order_no": o["orderNo"], "Order_id": o["orderNo"],
            "Client_acc_code": book["accountCode"], "Bs_flag": o["side"],
            "Order_type": o["type"], "Price": o["price"], "Qty": o["qty"],
            "Exec_qty": executed, "Exec_amt": money(sum(t["qty"] * t["price"] for t in fills)),
            "Outstand_qty": 0 if o["status"] in CLOSED_ORDER_STATUSES else o["qty"] - executed,
            "Order_status": o["status"], "Reject_reason_eng": o.get("rejectReason"),
            "Hold_release_condition": o.get("condition") and "%s %s=%s" % (
                o["condition"], ">" if o["triggers"][0]["up"] else "<", "$".join(str(t["price"]) for t in o["triggers"])),
            "Create_time": o["time"], "Updated_time": max([o["time"]] + [t["time"] for t in fills], key=instant),
            "Rate": rates[ccy],
        })
    orders.sort(key=lambda o: instant(o["Create_time"]), reverse=True)
    outstanding = [o for o in orders if o["Outstand_qty"] > 0]

    order_of = {o["orderNo"]: o for o in book["orders"]}
    keys = [(order_of[t["orderNo"]]["product"], order_of[t["orderNo"]]["side"]) for t in book["trades"]]
    trades = []  # one row per product and side, as the app keys them
    for pid, side in dict.fromkeys(keys):
        fills = [t for t, key in zip(book["trades"], keys) if key == (pid, side)]
        qty = sum(t["qty"] for t in fills)
        cost = sum(t["qty"] * t["price"] for t in fills)
        trades.append({**product(pid), "Bs_flag": side, "Qty": qty, "Cost": money(cost),
                       "Avg_price": round(cost / qty, 4), "Charge": 0.0,
                       "Nominal": products[pid]["price"], "Rate": rates[products[pid]["ccy"]],
                       "Create_time": max((t["time"] for t in fills), key=instant)})
    trades.sort(key=lambda t: instant(t["Create_time"]), reverse=True)

    holdings = []
    for pid, qty in book["holdings"].items():
        selling = sum(o["Outstand_qty"] for o in outstanding if o["Product_id"] == pid and o["Bs_flag"] == "S")
        price = products[pid]["price"]
        holdings.append({**product(pid), "Qty": qty, "Avail_qty": qty, "Avail_sell_qty": qty - selling,
                         "Outstand_qty": selling, "Nominal": price, "Prev_close": price,
                         "Avail_base_mv": money(qty * price * rates[products[pid]["ccy"]]),
                         "Avail_base_lv": 0.0, "Loan_percent": 0.0, "Suspended_day": 0,
                         "Unsettled_qty": 0, "Unsettled_buy_qty": 0, "Unsettled_sell_qty": 0})

    balances = []
    for ccy, amount in book["cash"].items():
        buying = sum(o["Outstand_qty"] * o["Price"] for o in outstanding if o["Ccy"] == ccy and o["Bs_flag"] == "B")
        balances.append({"Ccy": ccy, "Amt": money(amount), "Outstand_buy": money(buying),
                         "Avail_amt": money(amount - buying), "Avail_base_amt": money((amount - buying) * rates[ccy]),
                         "Outstand_buy_charge": 0.0, "Outstand_buy_lv": 0.0})

    cash = sum(b["Amt"] * rates[b["Ccy"]] for b in balances)  # all in the base currency
    buying = sum(b["Outstand_buy"] * rates[b["Ccy"]] for b in balances)
    market_value = sum(h["Avail_base_mv"] for h in holdings)
    summary = {"Cash": money(cash), "Cash_lv": 0.0, "Cash_minus_buy": money(cash - buying),
               "Outstand_buy": money(buying), "Mv": money(market_value),
               "Total_portfolio": money(cash + market_value),
               "Effective_pp": money(cash - buying), "Effective_pp_e": money(cash - buying),
               "Limit_loan_e": 0.0, "Lv": 0.0, "IsUnlimited_loan": False, "IsUnlimited_loan_e": False}

    return {"ClientAccCode": book["accountCode"], "Acc_type": book["accountType"],
            "UseDelayNominal": False, "CashBalance": balances, "ProductHolding": holdings,
            "AllOrders": orders, "osOrders": outstanding, "AllTrades": trades, "Summary": summary,
            "Cash_ratio": 0.0, "Margin_ratio": 0.0, "Cash_ratio_e": 0.0, "Margin_ratio_e": 0.0,
            "Os_order_lv_factor": 0.0}


def money(amount):
    return float(round(amount, 2))


def instant(text):
    """ISO 8601 time of the state file (with offset) -> comparable datetime."""
    return datetime.fromisoformat(text)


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
        if "chunked" in (self.headers.get("Transfer-Encoding") or "").lower():
            body = self.read_chunked()  # a streamed body (the app's deposit request) has no length
        try:
            status, result = 200, self.handle_route(url, body)
        except HttpError as e:
            status, result = e.status, {"ErrorDetails": e.message}
        except Exception as e:  # a bug in a handler still answers in the app's error shape
            self.log_error("handler failed: %r", e)
            status, result = 500, {"ErrorDetails": f"Internal error: {e}"}
        if isinstance(result, EventStream):
            self.stream(result.events)
        else:
            self.reply(status, result)

    def read_chunked(self):
        data = b""
        while True:
            size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
            if size == 0:
                while self.rfile.readline().strip():  # trailers, then the blank line
                    pass
                return data
            data += self.rfile.read(size)
            self.rfile.readline()

    def stream(self, events):
        """Sends server-sent events until the generator ends or the client goes away."""
        self.send_response(200)
        self.send_header("Content-Type", "text/event-stream; charset=utf-8")
        self.send_header("Cache-Control", "no-cache")
        self.send_header("Connection", "close")  # no length: the body ends with the connection
        self.end_headers()
        self.close_connection = True
        try:
            for event in events:
                text = ": keep-alive\n\n" if event is None else f"data: {json.dumps(event)}\n\n"
                self.wfile.write(text.encode("utf-8"))
                self.wfile.flush()
        except (BrokenPipeError, ConnectionResetError):
            pass  # the client went away
        finally:
            events.close()

    def reply(self, status, result, close=False):
        raw = isinstance(result, RawBody)
        data = result.data if raw else json.dumps(result).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", result.content_type if raw else "application/json; charset=utf-8")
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


import marketdata  # noqa: E402,F401  quotes, charts, search, content, watch lists, /wss (stubs/marketdata.py)
import orders  # noqa: E402,F401  Orders2 and Orders (stubs/orders.py)
import cash  # noqa: E402,F401  cash deposit and withdrawal, withdrawal banks, statements (stubs/cash.py)


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8080, help="0 picks a free port")
    parser.add_argument("--data", type=Path, default=Path(__file__).with_name("data.json"))
    parser.add_argument("--quiet", action="store_true", help="no request log on stderr")
    args = parser.parse_args()

    Handler.state = json.loads(args.data.read_text(encoding="utf-8"))
    Handler.initial_state = json.loads(args.data.read_text(encoding="utf-8"))  # for /stub/trade-book-reset
    Handler.quiet = args.quiet
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print(f"PORT {server.server_address[1]}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
