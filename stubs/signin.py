"""Sign-in endpoints of the stand-in server: a plain stand-in for a sign-in service.

server.py imports this module, which registers its routes in server.py's route table.
Accounts come from the "accounts" section of the state file (data.json); everything that
changes (devices, one-time codes, FIDO credentials, challenges, sessions, passwords,
languages, read messages, push-auth requests) lives in memory and is lost on exit.

How a sign-in goes (all paths under /RestAPI/Service/v1):

1. POST login with Basic credentials and the device headers answers a LoginResult with a
   FIDO2Token, a short-lived ticket for this account and device (the Bearer of the next
   steps), and flags: IsChgPwdRequired, IsRegDeviceRequired ("Y" while this DeviceID has no
   password credential for the account), DeviceBioRegistered.
2. A device not registered yet: device-registration/init-otp (Bearer ticket) sends a 6-digit
   code (read it from GET /stub/last-otp), verify-otp checks it, then
   fido2/makeCredentialOptions + fido2/makeCredential (Bearer ticket, OTPToken = the verified
   OTPSessionToken) register the device's password credential and answer AccessInfo: signed in.
3. A registered device: login's assertionOptions allow that credential; fido2/makeAssertion
   with an assertion over login's challenge answers AccessInfo.
4. Biometric sign-in: fido2/makeAssertionOptions {Username, IsBiometric: true} (no password)
   allows the device's biometric credential; fido2/makeAssertion answers AccessInfo.
   A biometric credential is registered like the password one, with IsBiometric true, either
   with the ticket and verified OTPToken or with a signed-in session's Bearer token.
5. AccessInfo.Token is the Bearer token of the my/* endpoints (401 without a live one).

The FIDO data is what the app's WebAuthn client stand-in (stubs/libs/webauthnkit) sends:
clientDataJSON, the 37-byte authenticator data and an attestation object that is Base64URL
of a JSON object holding the credential id and the X.509 public key. Python's standard
library has no elliptic curves, so signatures are NOT verified: an attestation is accepted
for a challenge this server issued, and an assertion only for a credential it registered to
that account, over a challenge it issued for that credential (each challenge is used once),
with the relying-party hash and the user-presence (and, for biometrics, user-verified) flags
as expected.

Replies of the endpoints the app reads as plain strings (Retrofit String) are JSON strings,
e.g. "OK" with its quotes: server.py writes every reply as JSON.
"""

import base64
import binascii
import copy
import functools
import hashlib
import json
import secrets
import sys
import threading
import time
from pathlib import Path


def _server_module():
    """server.py's module, whichever name it runs under (__main__ as a script, or server)."""
    for name in ("server", "__main__"):
        module = sys.modules.get(name)
        if module is not None and Path(getattr(module, "__file__", "") or "").name == "server.py" \
                and hasattr(module, "route"):
            return module
    import server  # signin imported on its own: server.py imports this module back, half-loaded
    return server


_server = _server_module()
route, HttpError = _server.route, _server.HttpError

V1 = "/RestAPI/Service/v1"
RP_ID = "api.example"                # the relying party: the API host the app talks to
RP_NAME = "Stand-in sign-in service"
COSE_ES256 = -7
ATTESTATION_FORMAT = "stand-in-es256"
FLAG_USER_PRESENT, FLAG_USER_VERIFIED = 0x01, 0x04

TICKET_SECONDS = 600        # a FIDO2Token from login
CHALLENGE_SECONDS = 300
OTP_SECONDS = 120           # also OTPInfo.OTPDuration, in milliseconds
OTP_ATTEMPTS = 5
SESSION_IDLE_SECONDS = 3600  # the app itself signs out after 30.5 idle minutes
LANGUAGES = ("eng", "big5", "gb")
MIN_PASSWORD_LENGTH = 8

_lock = threading.RLock()
_accounts = None     # lower-case id -> the account from data.json plus what changed in memory
_tickets = {}        # FIDO2Token -> {account, device, expires, ...device headers}
_sessions = {}       # Bearer token -> {account, device, arn, last_used}
_otps = {}           # OTPSessionToken -> {purpose, account, code, expires, attempts, verified, auth}
_last_otps = []      # every code sent, newest last (GET /stub/last-otp)
_challenges = {}     # challenge -> {kind, account, device, allow, expires, ...}
_credentials = {}    # credential id (Base64URL) -> {account, device, biometric_type, public_key}
_push_auths = {}     # SessionID -> {account, devices, status}


# ---- plumbing ----

def endpoint(method, path):
    """route() under /RestAPI/Service/v1 (or a full path starting with /stub), one at a time."""
    def register(handler):
        @functools.wraps(handler)
        def locked(req):
            with _lock:
                _load_accounts(req.state)
                return handler(req)
        route(method, path if path.startswith("/stub") else V1 + path)(locked)
        return handler
    return register


def _load_accounts(state):
    global _accounts
    if _accounts is None:
        _accounts = {}
        for data in state.get("accounts", []):
            account = copy.deepcopy(data)
            account.setdefault("devices", [])
            account.setdefault("messages", [])
            account.setdefault("loginMessages", [])
            account["hiddenLoginMessages"] = set()
            account["biometricLogs"] = []
            _accounts[account["id"].lower()] = account


def _account(account_id):
    account = _accounts.get((account_id or "").lower())
    if account is None:
        raise HttpError(400, "Unknown account ID.")
    return account


def _body(req):
    if not req.body:
        return {}
    try:
        body = json.loads(req.body)
    except ValueError:
        raise HttpError(400, "The request body is not valid JSON.")
    if not isinstance(body, dict):
        raise HttpError(400, "The request body must be a JSON object.")
    return body


def _header(req, name):
    value = req.headers.get(name)
    if not value:
        raise HttpError(400, f"Missing header '{name}'.")
    return value


def _now():
    return time.time()


def _timestamp(seconds=None, fmt="%Y-%m-%d %H:%M:%S"):
    return time.strftime(fmt, time.localtime(_now() if seconds is None else seconds))


def _b64url(data):
    return base64.urlsafe_b64encode(data).decode("ascii").rstrip("=")


def _unb64url(text, what):
    try:
        return base64.urlsafe_b64decode(text + "=" * (-len(text) % 4))
    except (binascii.Error, TypeError, ValueError):
        raise HttpError(400, f"{what} is not Base64URL.")


def _unb64(text, what):
    try:
        return base64.b64decode(text, validate=True).decode("utf-8")
    except (binascii.Error, TypeError, ValueError, UnicodeDecodeError):
        raise HttpError(400, f"{what} is not Base64.")


def _authorization(req):
    """('Basic', (id, password)) or ('Bearer', token) or (None, None)."""
    value = req.headers.get("Authorization") or ""
    scheme, _, credentials = value.partition(" ")
    if scheme.lower() == "basic" and credentials:
        user, sep, password = _unb64(credentials.strip(), "The Basic credentials").partition(":")
        if not sep:
            raise HttpError(401, "Malformed Basic credentials.")
        return "Basic", (user, password)
    if scheme.lower() == "bearer" and credentials.strip():
        return "Bearer", credentials.strip()
    return None, None


def _check_password(account_id, password):
    account = _accounts.get((account_id or "").lower())
    if account is None or account["password"] != password:
        raise HttpError(401, "Incorrect account ID or password.")
    return account


def _live_session(token):
    session = _sessions.get(token or "")
    if session is None or _now() - session["last_used"] > SESSION_IDLE_SECONDS:
        _sessions.pop(token or "", None)
        return None
    session["last_used"] = _now()
    return session


def _session(req):
    """The signed-in session of the request's Bearer token, else 401."""
    scheme, token = _authorization(req)
    session = _live_session(token) if scheme == "Bearer" else None
    if session is None:
        raise HttpError(401, "Your session has expired. Please sign in again.")
    return session


def _live_ticket(token):
    ticket = _tickets.get(token or "")
    if ticket is None or ticket["expires"] < _now():
        _tickets.pop(token or "", None)
        return None
    return ticket


def _ticket_or_session(req):
    """('ticket', FIDO2Token entry) or ('session', session) from the Bearer token, else 401."""
    scheme, token = _authorization(req)
    if scheme == "Bearer":
        ticket = _live_ticket(token)
        if ticket is not None:
            return "ticket", ticket, token
        session = _live_session(token)
        if session is not None:
            return "session", session, token
    raise HttpError(401, "Your sign-in has expired. Please sign in again.")


def _device(account, uuid, create=False):
    for device in account["devices"]:
        if device["uuid"] == uuid:
            return device
    if not create:
        return None
    device = {"uuid": uuid, "name": "", "model": "", "biometricType": None,
              "lastLoginIP": "", "lastLoginTime": ""}
    account["devices"].append(device)
    return device


def _credentials_of(account, uuid, biometric):
    """Ids of the account's credentials on a device: biometric ones, or the password one."""
    return [cid for cid, c in _credentials.items()
            if c["account"] == account["id"] and c["device"] == uuid
            and (c["biometric_type"] is not None) == biometric]


def _client_ip(req):
    return (req.headers.get("X-Forwarded-For") or "127.0.0.1").split(",")[0].strip()


def _unread_count(account):
    return sum(1 for m in account["messages"] if not m.get("read"))


def _action_infos(account):
    return [{
        "ActionType": m.get("type", "LoginMessage"),
        "ActionMessage": m["message"],
        "ActionMessageID": m["id"],
        "CampaignName": m.get("campaignName", ""),
        "ClientInboxKey": m.get("inboxKey", ""),
        "ClientParticipationURL": m.get("url", ""),
        "IsInboxUnread": not m.get("read", False),
        "NeedPrompt": "N" if m["id"] in account["hiddenLoginMessages"] or m.get("prompt") is False else "Y",
    } for m in account["loginMessages"]]


def _access_info(account, token, req):
    etnet = account.get("etNet", {})
    return {
        "AccessLevel": account["accessLevel"],
        "Token": token,
        "TradeBookCookie": f"TradeBookSession={token}",
        "EtNetUserId": etnet.get("userId", ""),
        "ETNetTimestamp": _timestamp(fmt="%Y%m%d%H%M%S"),
        "EtNetPackageName": etnet.get("packageName", ""),
        "EtNetQuotaInput": etnet.get("quotaInput", ""),
        "ETNetLocation": etnet.get("location"),
        "ETNetClientIP": _client_ip(req),
        "MessageUnreadCount": _unread_count(account),
        "ActionInfos": _action_infos(account),
    }


def _start_session(account, uuid, arn, req):
    token = secrets.token_urlsafe(32)
    _sessions[token] = {"account": account["id"], "device": uuid, "arn": arn or "", "last_used": _now()}
    device = _device(account, uuid)
    if device is not None:
        device["lastLoginIP"] = _client_ip(req)
        device["lastLoginTime"] = _timestamp()
    # The account's app connected to the hub logs out unless this sign-in is its own device's.
    _server.push_logout(account["clientId"], session_id=uuid)
    return token


def _end_sessions(account, uuid=None):
    for token, session in list(_sessions.items()):
        if session["account"] == account["id"] and (uuid is None or session["device"] == uuid):
            del _sessions[token]


def _check_new_password(account, password):
    if len(password) < MIN_PASSWORD_LENGTH:
        raise HttpError(400, f"The new password must have at least {MIN_PASSWORD_LENGTH} characters.")
    if password == account["password"]:
        raise HttpError(400, "The new password must differ from the current one.")
    account["password"] = password
    account["passwordChangeRequired"] = False


# ---- one-time codes (standing in for SMS) ----

def _send_otp(purpose, account, auth=None):
    token = secrets.token_urlsafe(24)
    _otps[token] = {"purpose": purpose, "account": account["id"], "auth": auth, "verified": False}
    _new_code(token)
    return {"OTPInfo": {
        "MobilePhone": account["phone"],
        "MobilePhoneCountryCode": account.get("phoneCountryCode", ""),
        "OTPDuration": OTP_SECONDS * 1000,
        "OTPSessionToken": token,
    }}


def _new_code(token):
    otp = _otps[token]
    otp.update(code=f"{secrets.randbelow(10 ** 6):06d}", expires=_now() + OTP_SECONDS, attempts=0)
    account = _accounts[otp["account"].lower()]
    _last_otps.append({"AccountID": account["id"], "MobilePhone": account["phone"],
                       "Purpose": otp["purpose"], "OTP": otp["code"], "OTPSessionToken": token,
                       "SentAt": _timestamp()})
    del _last_otps[:-50]


def _otp(token, purpose, auth=None):
    otp = _otps.get(token or "")
    if otp is None or otp["purpose"] != purpose or (auth is not None and otp["auth"] != auth):
        raise HttpError(401, "Unknown one-time password session. Please request a new code.")
    return otp


def _verify_otp(otp, code):
    if otp["attempts"] >= OTP_ATTEMPTS:
        raise HttpError(400, "Too many incorrect attempts. Please request a new code.")
    if otp["expires"] < _now():
        raise HttpError(400, "The one-time password has expired. Please request a new code.")
    if code != otp["code"]:
        otp["attempts"] += 1
        raise HttpError(400, "The one-time password is incorrect.")
    otp["verified"] = True
    return "OK"


@endpoint("GET", "/stub/last-otp")
def last_otp(req):
    """The last code sent (to ?account=ID if given), standing in for reading the SMS."""
    wanted = req.query.get("account", "").lower()
    for sent in reversed(_last_otps):
        if not wanted or sent["AccountID"].lower() == wanted:
            return sent
    raise HttpError(404, "No one-time password has been sent.")


# ---- sign-in ----

@endpoint("POST", "/login")
def login(req):
    scheme, credentials = _authorization(req)
    if scheme != "Basic":
        raise HttpError(401, "Sign in with your account ID and password.")
    account = _check_password(*credentials)
    uuid = _header(req, "DeviceID")
    logs = _body(req).get("BiometricLogs") or []
    account["biometricLogs"].extend(logs if isinstance(logs, list) else [])

    ticket = secrets.token_urlsafe(32)
    _tickets[ticket] = {
        "account": account["id"], "device": uuid, "expires": _now() + TICKET_SECONDS,
        "arn": req.headers.get("ARN") or "",
        "name": req.headers.get("DeviceName") or "", "model": req.headers.get("Model") or "",
    }
    password_credentials = _credentials_of(account, uuid, biometric=False)
    change_required = bool(account.get("passwordChangeRequired"))
    options = None
    if password_credentials and not change_required:
        options = _assertion_options("login", account, uuid, password_credentials, "discouraged",
                                     arn=_tickets[ticket]["arn"])
    return {"LoginResult": {
        "IsChgPwdRequired": "Y" if change_required else "N",
        "IsRegDeviceRequired": "N" if password_credentials else "Y",
        "DeviceBioRegistered": "Y" if _credentials_of(account, uuid, biometric=True) else "N",
        "FIDO2Token": ticket,
        "assertionOptions": options,
    }}


@endpoint("GET", "/stub/biometric-logs")
def biometric_logs(req):
    """The biometric failures the app sent with ?account=ID's sign-ins, oldest first."""
    return {"BiometricLogs": _account(req.query.get("account"))["biometricLogs"]}


@endpoint("POST", "/logout")
def logout(req):
    scheme, token = _authorization(req)
    _session(req)
    _sessions.pop(token, None)
    return "OK"


def _assertion_options(kind, account, uuid, credential_ids, user_verification, **extra):
    challenge = _b64url(secrets.token_bytes(32))
    _challenges[challenge] = dict(kind=kind, account=account["id"], device=uuid,
                                  allow=list(credential_ids), expires=_now() + CHALLENGE_SECONDS,
                                  **extra)
    return {
        "challenge": challenge,
        "rpId": RP_ID,
        "allowCredentials": [{"type": "public-key", "id": cid} for cid in credential_ids],
        "timeout": CHALLENGE_SECONDS * 1000,
        "userVerification": user_verification,
        "status": "ok",
        "errorMessage": "",
    }


def _client_data(response, expected_type):
    try:
        data = json.loads(_unb64url(response.get("clientDataJSON") or "", "clientDataJSON"))
    except ValueError:
        raise HttpError(400, "clientDataJSON is not JSON.")
    if not isinstance(data, dict) or data.get("type") != expected_type:
        raise HttpError(400, f"clientDataJSON is not of type {expected_type}.")
    return data


def _take_challenge(client_data, kinds):
    challenge = _challenges.pop(client_data.get("challenge") or "", None)
    if challenge is None or challenge["expires"] < _now() or challenge["kind"] not in kinds:
        raise HttpError(400, "Unknown or expired challenge. Please try again.")
    return challenge


def _check_authenticator_data(auth_data, user_verified):
    if len(auth_data) < 37 or auth_data[:32] != hashlib.sha256(RP_ID.encode()).digest():
        raise HttpError(400, "The authenticator data is not for this relying party.")
    if not auth_data[32] & FLAG_USER_PRESENT:
        raise HttpError(400, "The authenticator did not report user presence.")
    if user_verified and not auth_data[32] & FLAG_USER_VERIFIED:
        raise HttpError(400, "The authenticator did not verify the user.")
    return int.from_bytes(auth_data[33:37], "big")


def _credential_json(body, key):
    credential = body.get(key)
    if not isinstance(credential, dict) or not isinstance(credential.get("response"), dict):
        raise HttpError(400, f"Missing {key}.")
    credential_id = credential.get("rawId") or credential.get("id") or ""
    return credential, _b64url(_unb64url(credential_id, "The credential id"))


# ---- FIDO2 registration ----

def _require_verified_otp(otp_token, ticket):
    """Registering with a login ticket needs the device-registration code verified first."""
    if not otp_token:
        raise HttpError(401, "Please verify the one-time password first.")
    if not _otp(otp_token, "device-registration", auth=ticket)["verified"]:
        raise HttpError(401, "Please verify the one-time password first.")


@endpoint("POST", "/fido2/makeCredentialOptions")
def make_credential_options(req):
    kind, entry, token = _ticket_or_session(req)
    account = _accounts[entry["account"].lower()]
    body = _body(req)
    if kind == "ticket":
        _require_verified_otp(body.get("OTPToken"), token)
    biometric = bool(body.get("IsBiometric"))
    biometric_type = (body.get("BiometricType") or "FINGERPRINT") if biometric else None
    uuid = entry["device"]

    challenge = _b64url(secrets.token_bytes(32))
    _challenges[challenge] = {
        "kind": "register", "account": account["id"], "device": uuid, "auth": token,
        "biometric_type": biometric_type, "expires": _now() + CHALLENGE_SECONDS,
        "name": req.headers.get("DeviceName") or entry.get("name", ""),
        "model": req.headers.get("Model") or entry.get("model", ""),
    }
    return {"attestationOptions": {
        "rp": {"id": RP_ID, "name": RP_NAME},
        "user": {"id": _b64url(account["id"].encode()), "name": account["id"],
                 "displayName": account["clientName"]},
        "challenge": challenge,
        "pubKeyCredParams": [{"type": "public-key", "alg": COSE_ES256}],
        "timeout": CHALLENGE_SECONDS * 1000,
        "attestation": "direct",
        "authenticatorSelection": {"requireResidentKey": False,
                                   "userVerification": "required" if biometric else "discouraged"},
        "excludeCredentials": [{"type": "public-key", "id": cid}
                               for cid in _credentials_of(account, uuid, biometric)],
        "status": "ok",
        "errorMessage": "",
    }}


@endpoint("POST", "/fido2/makeCredential")
def make_credential(req):
    kind, entry, token = _ticket_or_session(req)
    body = _body(req)
    if kind == "ticket":
        _require_verified_otp(body.get("OTPToken"), token)
    credential, credential_id = _credential_json(body, "attestationResponse")
    response = credential["response"]
    challenge = _take_challenge(_client_data(response, "webauthn.create"), ("register",))
    if challenge["auth"] != token:
        raise HttpError(400, "Unknown or expired challenge. Please try again.")

    try:
        attestation = json.loads(_unb64url(response.get("attestationObject") or "", "attestationObject"))
    except ValueError:
        raise HttpError(400, "attestationObject is not JSON.")
    if not isinstance(attestation, dict) or attestation.get("fmt") != ATTESTATION_FORMAT:
        raise HttpError(400, "Unsupported attestation format.")
    if attestation.get("alg") != COSE_ES256:
        raise HttpError(400, "Only ES256 credentials are accepted.")
    if _b64url(_unb64url(attestation.get("credentialId") or "", "credentialId")) != credential_id:
        raise HttpError(400, "The attestation is for another credential.")
    if credential_id in _credentials:
        raise HttpError(400, "This credential is already registered.")
    public_key = attestation.get("publicKey") or ""
    _unb64url(public_key, "publicKey")
    biometric_type = challenge["biometric_type"]
    _check_authenticator_data(_unb64url(attestation.get("authData") or "", "authData"),
                              user_verified=biometric_type is not None)
    # The self-attestation signature ("sig") is not checked: no elliptic curves in the stdlib.

    account = _accounts[challenge["account"].lower()]
    uuid = challenge["device"]
    for old in _credentials_of(account, uuid, biometric=biometric_type is not None):
        del _credentials[old]
    _credentials[credential_id] = {"account": account["id"], "device": uuid,
                                   "biometric_type": biometric_type, "public_key": public_key}
    device = _device(account, uuid, create=True)
    device["name"] = challenge["name"] or device["name"]
    device["model"] = challenge["model"] or device["model"]
    if biometric_type is not None:
        device["biometricType"] = biometric_type

    session_token = token if kind == "session" else \
        _start_session(account, uuid, entry.get("arn"), req)
    user_id = _b64url(account["id"].encode())
    return {
        "AccessInfo": _access_info(account, session_token, req),
        "attestationResult": {"status": "ok", "errorMessage": "", "Result": {
            "Aaguid": "00000000-0000-0000-0000-000000000000",
            "Counter": 0,
            "CredType": "public-key",
            "CredentialId": credential_id,
            "PublicKey": public_key,
            "User": {"displayName": account["clientName"], "id": user_id, "name": account["id"]},
            "status": "ok",
            "errorMessage": "",
        }},
    }


# ---- FIDO2 sign-in ----

@endpoint("POST", "/fido2/makeAssertionOptions")
def make_assertion_options(req):
    body = _body(req)
    account = _account(body.get("Username"))
    uuid = _header(req, "DeviceID")
    biometric = bool(body.get("IsBiometric"))
    credential_ids = _credentials_of(account, uuid, biometric)
    if not credential_ids:
        raise HttpError(400, "Biometric sign-in is not set up on this device." if biometric
                        else "This device is not registered.")
    # Without biometrics the options serve only to approve a push-auth request.
    kind = "biometric" if biometric else "push"
    return {"assertionOptions": _assertion_options(
        kind, account, uuid, credential_ids, "required" if biometric else "discouraged",
        arn=req.headers.get("ARN") or "")}


@endpoint("POST", "/fido2/makeAssertion")
def make_assertion(req):
    body = _body(req)
    account = _account(body.get("Username"))
    credential, credential_id = _credential_json(body, "assertionResponse")
    response = credential["response"]
    push_id = body.get("PushAuthSessionId")
    kinds = ("login", "biometric", "push") if push_id else ("login", "biometric")
    challenge = _take_challenge(_client_data(response, "webauthn.get"), kinds)
    stored = _credentials.get(credential_id)
    if challenge["account"] != account["id"] or credential_id not in challenge["allow"] \
            or stored is None or stored["account"] != account["id"]:
        raise HttpError(400, "This credential is not allowed for this sign-in.")
    counter = _check_authenticator_data(
        _unb64url(response.get("authenticatorData") or "", "authenticatorData"),
        user_verified=challenge["kind"] == "biometric")
    _unb64url(response.get("signature") or "", "signature")
    # The signature itself is not verified (no elliptic curves in the stdlib); the credential
    # and the single-use challenge are what this stand-in checks.

    result = {"Counter": counter, "CredentialId": credential_id, "status": "ok", "errorMessage": ""}
    if push_id:
        push = _push_auths.get(push_id)
        if push is None or push["account"] != account["id"] or push["status"] != "pending":
            raise HttpError(400, "This sign-in request is no longer waiting for approval.")
        push["status"] = "approved"
        return {"assertionResult": result}
    token = _start_session(account, challenge["device"], challenge.get("arn"), req)
    if challenge["kind"] == "biometric":
        _sessions[token]["biometricAt"] = _now()  # confirms a bank registration (stubs/cash.py)
    return {"AccessInfo": _access_info(account, token, req), "assertionResult": result}


# ---- device registration codes ----

@endpoint("POST", "/device-registration/init-otp")
def device_init_otp(req):
    kind, entry, token = _ticket_or_session(req)
    _body(req)  # OTPMessageSuffix: the app's hash for SMS auto-fill; nothing to do with it here
    return _send_otp("device-registration", _accounts[entry["account"].lower()], auth=token)


@endpoint("POST", "/device-registration/verify-otp")
def device_verify_otp(req):
    kind, entry, token = _ticket_or_session(req)
    body = _body(req)
    return _verify_otp(_otp(body.get("OTPToken"), "device-registration", auth=token),
                       str(body.get("OTP") or ""))


@endpoint("POST", "/device-registration/resend-otp")
def device_resend_otp(req):
    kind, entry, token = _ticket_or_session(req)
    otp_token = _body(req).get("OTPToken")
    _otp(otp_token, "device-registration", auth=token)
    _new_code(otp_token)
    return "OK"


# ---- password recovery ----

def _recovery_otp(req):
    scheme, token = _authorization(req)
    return token, _otp(token if scheme == "Bearer" else None, "password-recovery")


def _digits(text):
    return "".join(c for c in str(text or "") if c.isdigit())


@endpoint("POST", "/pwr/validate")
def pwr_validate(req):
    body = _body(req)
    account = _accounts.get(str(body.get("ID") or "").lower())
    contact = str(body.get("EmailAddress") or "").strip()
    stock_code = str(body.get("StockCode") or "").strip()
    # The app may send the mobile number in EmailAddress: either contact is accepted.
    phone = _digits(account["phone"]) if account else ""
    matches = account is not None and contact and (
        contact.lower() == account["email"].lower()
        or _digits(contact) in (phone, _digits(account.get("phoneCountryCode")) + phone)) and (
        not stock_code or stock_code.lstrip("0") == str(account.get("recoveryStockCode", "")).lstrip("0"))
    if not matches:
        raise HttpError(400, "The information provided does not match our records.")
    return _send_otp("password-recovery", account)


@endpoint("POST", "/pwr/verify-otp")
def pwr_verify_otp(req):
    _, otp = _recovery_otp(req)
    return _verify_otp(otp, str(_body(req).get("OTP") or ""))


@endpoint("POST", "/pwr/resend-otp")
def pwr_resend_otp(req):
    token, _ = _recovery_otp(req)
    _new_code(token)
    return "OK"


@endpoint("PUT", "/pwr/change-password")
def pwr_change_password(req):
    token, otp = _recovery_otp(req)
    if not otp["verified"]:
        raise HttpError(401, "Please verify the one-time password first.")
    account = _accounts[otp["account"].lower()]
    password = _unb64(_body(req).get("EncodedChangePasswordData") or "", "EncodedChangePasswordData")
    _check_new_password(account, password)
    del _otps[token]
    _end_sessions(account)
    return "OK"


# ---- signed in ----

@endpoint("PUT", "/my/password")
def change_password(req):
    """Basic credentials with the current password (the app's way), or a signed-in session."""
    scheme, credentials = _authorization(req)
    if scheme == "Basic":
        account = _check_password(*credentials)
    else:
        account = _accounts[_session(req)["account"].lower()]
    user, sep, password = _unb64(_body(req).get("NewPasswordEncoded") or "",
                                 "NewPasswordEncoded").partition(":")
    if not sep or user.lower() != account["id"].lower():
        raise HttpError(400, "NewPasswordEncoded must hold 'account ID:new password'.")
    _check_new_password(account, password)
    return "OK"


def _signed_in_account(req):
    session = _session(req)
    return session, _accounts[session["account"].lower()]


def signed_in_account(req, required=True):
    """For the server's other modules: the account (the data.json entry: "id", "clientId",
    "accessLevel", ...) of the request's Bearer session; else HttpError 401, or None when not
    required."""
    with _lock:
        _load_accounts(req.state)
        try:
            return _signed_in_account(req)[1]
        except HttpError:
            if required:
                raise
            return None


@endpoint("GET", "/my/profile")
def my_profile(req):
    session, account = _signed_in_account(req)
    return {"UserAccount": {
        "Basic": {
            "ARN": session["arn"],
            "AccessLevel": account["accessLevel"],
            "ClientID": account["clientId"],
            "ClientName": account["clientName"],
            "Email": account["email"],
            "Phone": account["phone"],
            "PrefLang": account["preferredLanguage"],
        },
        "SNS": {"Facebook": None},
    }}


@endpoint("GET", "/my/devices")
def my_devices(req):
    _, account = _signed_in_account(req)
    # ClientID: the sign-in account ID (the app keeps it as a saved account to sign in with).
    return {"MyDevicesInfo": {"ClientID": account["id"], "Devices": [{
        "BiometricType": d["biometricType"],
        "IsBiometricEnabled": d["biometricType"] is not None,
        "LastLoginIP": d["lastLoginIP"],
        "LastLoginTime": d["lastLoginTime"],
        "Model": d["model"],
        "Name": d["name"],   # Base64 of the device's name, as the app sends it
        "UUID": d["uuid"],
    } for d in account["devices"]]}}


@endpoint("DELETE", "/my/devices")
def delete_my_device(req):
    """Removes a device (its credentials and sessions too), or only its biometric credential."""
    _, account = _signed_in_account(req)
    body = _body(req)
    uuid = body.get("DeviceUUID")
    device = _device(account, uuid)
    if device is None:
        raise HttpError(404, "No such device.")
    biometric_only = bool(body.get("RemoveBiometricOnly"))
    for cid in _credentials_of(account, uuid, biometric=True) + \
            ([] if biometric_only else _credentials_of(account, uuid, biometric=False)):
        del _credentials[cid]
    device["biometricType"] = None
    if not biometric_only:
        account["devices"].remove(device)
        _end_sessions(account, uuid)
    return "OK"


@endpoint("GET", "/my/unread-message-count")
def unread_message_count(req):
    _, account = _signed_in_account(req)
    return {"UnreadCount": _unread_count(account)}


@endpoint("PUT", "/my/preferred-language")
def preferred_language(req):
    _, account = _signed_in_account(req)
    language = (req.headers.get("Accept-Language") or "").strip()
    if language not in LANGUAGES:
        raise HttpError(400, f"Unsupported language '{language}'; one of {', '.join(LANGUAGES)}.")
    account["preferredLanguage"] = language
    return {"UpdateLanguageResult": "OK"}


@endpoint("GET", r"/my/messages/(?P<kind>[^/]+)/(?P<page>\d+)/(?P<size>\d+)")
def my_messages(req):
    """The inbox, newest first: All, or one type (Order, Dividend, System); pages from 1."""
    _, account = _signed_in_account(req)
    kind, page, size = req.params["kind"], int(req.params["page"]), int(req.params["size"])
    if kind not in ("All", "Order", "Dividend", "System"):
        raise HttpError(400, f"Unknown message type '{kind}'.")
    if page < 1 or size < 1:
        raise HttpError(400, "Pages and sizes start from 1.")
    chosen = sorted((m for m in account["messages"] if kind == "All" or m["type"] == kind),
                    key=lambda m: m["timestamp"], reverse=True)[(page - 1) * size:page * size]
    return {"Result": [{"Id": m["id"], "IsRead": bool(m.get("read")), "Title": m["title"],
                        "Content": m["content"], "Timestamp": m["timestamp"], "Type": m["type"]}
                       for m in chosen]}


@endpoint("POST", "/stub/messages")
def pad_messages(req):
    """{"Account", "Count"}: the account's own messages, then read notices older than them up to Count."""
    body = _body(req)
    account = _account(body.get("Account"))
    own = [m for m in account["messages"] if not m.get("padding")]
    account["messages"] = own + [
        {"id": f"P{n}", "type": "System", "title": f"Notice {n}", "content": f"Notice {n} of {body['Count']}.",
         "timestamp": f"2020-01-01 {n // 3600:02d}:{n // 60 % 60:02d}:{n % 60:02d}", "read": True, "padding": True}
        for n in range(int(body.get("Count") or 0) - len(own), 0, -1)]
    return {"Count": len(account["messages"])}


@endpoint("POST", "/stub/login-message")
def prompt_login_message(req):
    """{"Account", "MessageID", "Prompt"}: whether sign-in prompts the account's login message or campaign."""
    body = _body(req)
    message = next((m for m in _account(body.get("Account"))["loginMessages"] if m["id"] == body.get("MessageID")), None)
    if message is None:
        raise HttpError(404, "No such login message.")
    message["prompt"] = bool(body.get("Prompt"))
    return "OK"


@endpoint("POST", "/my/message/read")
def message_read(req):
    _, account = _signed_in_account(req)
    body = _body(req)
    kind = body.get("MessageType") or "Message"
    messages = account["loginMessages"] if kind == "LoginMessage" else account["messages"]
    message = next((m for m in messages if m["id"] == body.get("MessageID")), None)
    if message is None:
        raise HttpError(404, "No such message.")
    message["read"] = bool(body.get("IsRead", True))
    return {"UnreadCount": _unread_count(account)}


@endpoint("POST", "/my/login-message/do-not-show-again")
def login_message_do_not_show_again(req):
    _, account = _signed_in_account(req)
    guid = _body(req).get("LoginMessageGuid")
    if not any(m["id"] == guid for m in account["loginMessages"]):
        raise HttpError(404, "No such login message.")
    account["hiddenLoginMessages"].add(guid)
    return "OK"


@endpoint("POST", "/my/action-info-list")
def action_info_list(req):
    _, account = _signed_in_account(req)
    return {"ActionInfos": _action_infos(account)}


# ---- push authentication (approving a sign-in elsewhere from this phone) ----

@endpoint("POST", "/push-auth/notify")
def push_auth_notify(req):
    """Opens a sign-in request for the account's phones to approve (through fido2/makeAssertion
    with PushAuthSessionId) or reject; answers its SessionID. No push is actually sent."""
    body = _body(req)
    account = _account(body.get("AccountID"))
    session_id = body.get("SessionID") or secrets.token_urlsafe(16)
    devices = [d.get("DeviceUUID") for d in body.get("DeviceInfos") or [] if isinstance(d, dict)]
    _push_auths[session_id] = {"account": account["id"], "devices": devices,
                               "ip": body.get("IPAddress") or "", "status": "pending"}
    return session_id


@endpoint("POST", "/push-auth/reject")
def push_auth_reject(req):
    body = _body(req)
    push = _push_auths.get(body.get("SessionID") or "")
    if push is None or push["account"].lower() != str(body.get("AccountID") or "").lower():
        raise HttpError(404, "No such sign-in request.")
    if push["status"] != "pending":
        raise HttpError(400, "This sign-in request is no longer waiting for approval.")
    push["status"] = "rejected"
    return "OK"


@endpoint("GET", r"/stub/push-auth/(?P<session>[^/]+)")
def push_auth_status(req):
    """Where a push-auth request stands: pending, approved or rejected."""
    push = _push_auths.get(req.params["session"])
    if push is None:
        raise HttpError(404, "No such sign-in request.")
    return {"SessionID": req.params["session"], "AccountID": push["account"], "Status": push["status"]}
