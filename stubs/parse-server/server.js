// Stand-in replacement of the Suwen app's Parse backend (not the original): parse-server 9 with the
// app's cloud code at http://127.0.0.1:1337/parse, plus the SMS endpoint /sendsms.php at the root
// and /sms/inbox, a stand-in of the SMS gateway (the phone) where a run reads the codes sent.
process.env.PARSE_SERVER_LOGS_FOLDER = __dirname + '/.data/logs'; // read when parse-server loads
const crypto = require('crypto');
const express = require('express');
const { ParseServer } = require('parse-server');

const HOST = '127.0.0.1';
const PORT = 1337;
const config = {
  databaseURI: process.env.SUWEN_DB_URI || 'postgres://postgres:suwen-db@127.0.0.1:5433/suwen',
  cloud: __dirname + '/cloud/main.js',
  appId: 'suwen',
  clientKey: 'suwen-client',
  javascriptKey: 'suwen-js', // sent by cloud code's own non-master requests (logIn)
  masterKey: 'suwen-master',
  serverURL: `http://${HOST}:${PORT}/parse`,
  directAccess: false, // cloud code's own queries failed here with it on
};

// A 1x1 grey PNG, the thumbnail of the seed articles and banners.
const PNG = Buffer.from('iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mO8/x8AAwMCAO+ip1sAAAAASUVORK5CYII=', 'base64');

async function main() {
  const server = new ParseServer(config);
  await server.start();
  const app = express();
  app.use('/parse', server.app);
  app.get('/thumb.png', (req, res) => res.type('png').send(PNG));

  // SmsApi: GET /sendsms.php?type=&mobile= -> {code, message}; code 0 is success.
  app.get('/sendsms.php', async (req, res) => {
    const mobile = String(req.query.mobile || '').trim();
    if (!/^\d{5,20}$/.test(mobile)) return res.json({ code: 1, message: 'invalid mobile' });
    const code = String(crypto.randomInt(100000, 1000000));
    const text = `【素问】您的验证码是${code}，请勿泄露。`;
    const sms = new Parse.Object('SmsCode');
    sms.setACL(new Parse.ACL()); // master key only
    await sms.save({ mobile, code, type: String(req.query.type || ''), text, used: false }, { useMasterKey: true });
    console.log(`SMS to ${mobile}: ${text}`);
    res.json({ code: 0, message: 'sent' });
  });

  // The gateway's inbox: the last message sent to a mobile.
  app.get('/sms/inbox', async (req, res) => {
    const q = new Parse.Query('SmsCode').equalTo('mobile', String(req.query.mobile || '')).descending('createdAt');
    const sms = await q.first({ useMasterKey: true });
    if (!sms) return res.status(404).json({ error: 'no message' });
    res.json({ mobile: sms.get('mobile'), code: sms.get('code'), text: sms.get('text'), sentAt: sms.createdAt });
  });

  app.listen(PORT, HOST, () => console.log(`suwen parse stand-in on http://${HOST}:${PORT}/parse`));
}

main().catch((e) => { console.error(e); process.exit(1); });
