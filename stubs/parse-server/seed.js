// Stand-in replacement of the Suwen app's Parse backend (not the original): loads seed.json into the
// running server with the master key. Idempotent: an object whose SeedKey exists is left as it is.
// A string field naming another seed key ("tag", "article") becomes a pointer to that object.
const Parse = require('parse/node');
const seed = require('./seed.json');

Parse.initialize('suwen', 'suwen-client', 'suwen-master');
Parse.serverURL = 'http://127.0.0.1:1337/parse';
const M = { useMasterKey: true };

async function main() {
  const byKey = {};
  for (const className of ['Tag', 'Article', 'TagArticle', 'Banner']) {
    for (const [key, fields] of Object.entries(seed[className])) {
      let obj = await new Parse.Query(className).equalTo('SeedKey', key).first(M);
      if (!obj) {
        obj = new Parse.Object(className);
        for (const [f, v] of Object.entries(fields)) obj.set(f, (f === 'tag' || f === 'article') ? byKey[v] : v);
        const acl = new Parse.ACL();
        acl.setPublicReadAccess(true);
        obj.setACL(acl);
        await obj.save({ SeedKey: key }, M);
      }
      byKey[key] = obj;
    }
  }
  console.log('seed loaded:', Object.keys(byKey).length, 'objects');
}

main().catch((e) => { console.error(e); process.exit(1); });
