// Stand-in replacement of the Suwen app's Parse backend (not the original): the cloud functions that
// HealModel and LoginModel call, shaped as the app's parse classes read them.
// Classes: Tag{Name}, Article{Name,Description,ViewWXNum,ViewAppNum,ViewOtherNum,HeartNum,Thum},
// TagArticle{tag,article,Order}, Banner{Thum,article,Order}, SmsCode{mobile,code,used},
// _User{username,SWMobile,SWThird}, Member{user,Nickname,Sex,Icon,Birthday,Height,Weight,Region,
// Constitution,BMI,BMISex,Signature}.
const crypto = require('crypto');

const M = { useMasterKey: true };
const fail = (message, code = Parse.Error.SCRIPT_FAILED) => { throw new Parse.Error(code, message); };
const need = (params, ...names) => names.map((n) => {
  const v = params[n];
  if (v === undefined || v === null || String(v).trim() === '') fail(`missing parameter ${n}`, Parse.Error.VALIDATION_ERROR);
  return String(v).trim();
});

// --- content -------------------------------------------------------------------------------------
Parse.Cloud.define('healCarousels', () =>
  new Parse.Query('Banner').include('article').ascending('Order').find(M));

Parse.Cloud.define('healTags', () => new Parse.Query('Tag').ascending('Order').find(M));

Parse.Cloud.define('healTagArticles', ({ params }) => {
  const [tid] = need(params, 'tid');
  const start = Math.max(0, parseInt(params.start, 10) || 0);
  const count = Math.min(100, Math.max(1, parseInt(params.count, 10) || 10));
  const tag = Parse.Object.fromJSON({ className: 'Tag', objectId: tid, __type: 'Pointer' });
  return new Parse.Query('TagArticle').equalTo('tag', tag).include('article')
    .ascending('Order').skip(start).limit(count).find(M);
});

// --- accounts ------------------------------------------------------------------------------------
async function lastCode(mobile, code) { // the last code sent to mobile, if it is `code` and unused
  const sms = await new Parse.Query('SmsCode').equalTo('mobile', mobile).descending('createdAt').first(M);
  if (!sms || sms.get('used') || sms.get('code') !== code) fail(`验证码错误 (wrong code for ${mobile})`);
  return sms;
}
const useCodes = (...sms) => Promise.all(sms.map((s) => s.save({ used: true }, M)));

const findUser = (field, value) => new Parse.Query(Parse.User).equalTo(field, value).first(M);
async function mobileFree(mobile) {
  if ((await findUser('username', mobile)) || (await findUser('SWMobile', mobile))) {
    fail(`该手机号已注册 (mobile ${mobile} taken)`, Parse.Error.USERNAME_TAKEN);
  }
}

function sexOf(gender) {
  const g = String(gender || '').toLowerCase();
  return ['m', 'male', '1', '男'].includes(g) ? 1 : ['f', 'female', '2', '女'].includes(g) ? 2 : 0;
}

async function memberOf(user, profile = {}) {
  const found = await new Parse.Query('Member').equalTo('user', user).first(M);
  if (found) return found;
  const member = new Parse.Object('Member');
  const acl = new Parse.ACL(user);
  acl.setPublicReadAccess(true);
  member.setACL(acl);
  return member.save({
    user, Nickname: profile.nickname || '素问用户', Sex: sexOf(profile.gender), Icon: profile.icon || null,
    Birthday: null, Height: 0, Weight: 0, Region: '', Constitution: 0, BMI: 0, BMISex: 0, Signature: '',
  }, M);
}

// A new session for user made with the master key (accounts whose password the client does not know).
async function sessionFor(user) {
  const sessionToken = 'r:' + crypto.randomBytes(16).toString('hex');
  const res = await fetch(Parse.serverURL + '/classes/_Session', {
    method: 'POST',
    headers: { 'Content-Type': 'application/json', 'X-Parse-Application-Id': Parse.applicationId, 'X-Parse-Master-Key': Parse.masterKey },
    body: JSON.stringify({
      sessionToken, user: user.toPointer(), restricted: false,
      createdWith: { action: 'login', authProvider: 'cloud' },
      expiresAt: { __type: 'Date', iso: new Date(Date.now() + 365 * 864e5).toISOString() },
    }),
  });
  if (!res.ok) fail(`session: ${await res.text()}`);
  return Parse.User.me(sessionToken);
}
const withSession = (user) => (user.getSessionToken() ? user : sessionFor(user)); // a new signUp has one
const loggedIn = async (user, profile) => ({ user, member: await memberOf(user, profile) });

Parse.Cloud.define('userMobileRegist', async ({ params }) => {
  const [mobile, password, code] = need(params, 'mobile', 'password', 'code');
  const sms = await lastCode(mobile, code);
  await mobileFree(mobile);
  const user = new Parse.User({ username: mobile, password, SWMobile: mobile });
  await user.signUp(null, M);
  await useCodes(sms);
  return loggedIn(user);
});

Parse.Cloud.define('userMobileLogin', async ({ params }) => {
  const [mobile, password] = need(params, 'mobile', 'password');
  let user;
  try {
    user = await Parse.User.logIn(mobile, password);
  } catch (e) {
    fail('手机号或密码错误 (invalid mobile/password)', Parse.Error.OBJECT_NOT_FOUND);
  }
  return loggedIn(user);
});

Parse.Cloud.define('userForgetPassword', async ({ params }) => {
  const [mobile, password, code] = need(params, 'mobile', 'password', 'code');
  const sms = await lastCode(mobile, code);
  const user = await findUser('SWMobile', mobile);
  if (!user) fail(`该手机号未注册 (no account for ${mobile})`, Parse.Error.OBJECT_NOT_FOUND);
  await user.save({ password }, M);
  await useCodes(sms);
  return { ok: true };
});

// Third-party accounts are keyed by SWThird = platform + ':' + openid and created on first login.
async function thirdUser(platform, openid, profile) {
  const third = `${platform}:${openid}`;
  let user = await findUser('SWThird', third);
  if (!user) {
    user = new Parse.User({ username: `${platform}_${openid}`, password: crypto.randomBytes(24).toString('hex'), SWThird: third });
    try {
      await user.signUp(null, M);
    } catch (e) { // a login for the same account at the same time created it first
      if (e.code !== Parse.Error.USERNAME_TAKEN) throw e;
      return findUser('SWThird', third);
    }
    await memberOf(user, profile);
  }
  return user;
}
const thirdLogin = async (platform, params) => {
  const [uid] = need(params, 'uid');
  return loggedIn(await withSession(await thirdUser(platform, uid, params)), params);
};
// Platform names as ShareSDK's Wechat.NAME, QQ.NAME and SinaWeibo.NAME.
Parse.Cloud.define('userWechatLogin', ({ params }) => thirdLogin('Wechat', params));
Parse.Cloud.define('userQQLogin', ({ params }) => thirdLogin('QQ', params));
Parse.Cloud.define('userWeiboLogin', ({ params }) => thirdLogin('SinaWeibo', params));

Parse.Cloud.define('userThirdPartyLogin', async ({ params }) => {
  const [platform, openid] = need(params, 'platform', 'openid');
  return loggedIn(await withSession(await thirdUser(platform, openid, {})));
});

Parse.Cloud.define('userBindPhone', async ({ params }) => {
  const [platform, openid, mobile, code] = need(params, 'platform', 'openid', 'mobile', 'code');
  const sms = await lastCode(mobile, code);
  const user = await thirdUser(platform, openid, {});
  if (user.get('SWMobile') !== mobile) {
    await mobileFree(mobile);
    await user.save({ username: mobile, SWMobile: mobile }, M);
  }
  await useCodes(sms);
  return loggedIn(await sessionFor(user));
});

Parse.Cloud.define('userChangePhone', async ({ params }) => {
  const [oldMobile, oldCode, mobile, code] = need(params, 'oldMobile', 'oldCode', 'mobile', 'code');
  const oldSms = await lastCode(oldMobile, oldCode);
  const sms = await lastCode(mobile, code);
  const user = await findUser('SWMobile', oldMobile);
  if (!user) fail(`该手机号未注册 (no account for ${oldMobile})`, Parse.Error.OBJECT_NOT_FOUND);
  await mobileFree(mobile);
  await user.save({ username: mobile, SWMobile: mobile }, M);
  await useCodes(oldSms, sms);
  return loggedIn(await sessionFor(user));
});
